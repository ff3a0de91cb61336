/*
 * Builds a sectioned city picker list. groupByPinyin turns the flat city list into one list: a
 * hot-city block followed by per-letter blocks, each led by a header row made from a City whose
 * name is the section title. The header positions are kept in sectionIndexes, which
 * getItemViewType, isEnabled and getView use to draw headers with their own layout and keep them
 * unclickable. findPositionByPrefix searches the same list for the row to jump to. The grouped
 * list is in a static field, so getCity and every instance read the list the latest constructor
 * built.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.City;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter {
	/**
	 * Static, so it holds the list from the most recently constructed adapter, and it is what the
	 * static getCity reads.
	 */
	public static ArrayList<City> cities;
	private String currentCity;
	private LayoutInflater inflater;
	/**
	 * Positions of header rows in cities, appended by groupByPinyin in list order; a position
	 * listed here is drawn as a header and cannot be clicked.
	 */
	private ArrayList<Integer> sectionIndexes = new ArrayList<Integer>();
	/**
	 * Size of the hot block including its own header, which is also the position of the A header.
	 */
	private int hotCityCount = 0;

	public CityListAdapter(Context context, ArrayList<City> data,
			String currentCity) {
		this.cities = groupByPinyin(data);
		this.currentCity = currentCity;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Returns a new list in this order: the hot header, the cities whose isHot parses as true,
	 * then for each letter a header followed by the cities whose pinyin starts with that lowercase
	 * letter, kept in input order. I, O, U and V have no block, so non-hot cities whose pinyin
	 * starts with them, or with anything else, are left out.
	 */
	public final ArrayList<City> groupByPinyin(ArrayList<City> list) {
		ArrayList<City> hots = new ArrayList<City>();
		ArrayList<City> A = new ArrayList<City>();
		ArrayList<City> B = new ArrayList<City>();
		ArrayList<City> C = new ArrayList<City>();
		ArrayList<City> D = new ArrayList<City>();
		ArrayList<City> E = new ArrayList<City>();
		ArrayList<City> F = new ArrayList<City>();
		ArrayList<City> G = new ArrayList<City>();
		ArrayList<City> H = new ArrayList<City>();
		ArrayList<City> J = new ArrayList<City>();
		ArrayList<City> K = new ArrayList<City>();
		ArrayList<City> L = new ArrayList<City>();
		ArrayList<City> M = new ArrayList<City>();
		ArrayList<City> N = new ArrayList<City>();
		ArrayList<City> P = new ArrayList<City>();
		ArrayList<City> Q = new ArrayList<City>();
		ArrayList<City> R = new ArrayList<City>();
		ArrayList<City> S = new ArrayList<City>();
		ArrayList<City> T = new ArrayList<City>();
		ArrayList<City> W = new ArrayList<City>();
		ArrayList<City> X = new ArrayList<City>();
		ArrayList<City> Y = new ArrayList<City>();
		ArrayList<City> Z = new ArrayList<City>();

		// Each block starts with a placeholder City used only as a header row; getView shows its
		// name, and its pinyin lets findPositionByPrefix land on the header.
		hots.add(new City("热门城市", "热门城市"));
		A.add(new City("A", "a"));
		B.add(new City("B", "b"));
		C.add(new City("C", "c"));
		D.add(new City("D", "d"));
		E.add(new City("E", "e"));
		F.add(new City("F", "f"));
		G.add(new City("G", "g"));
		H.add(new City("H", "h"));
		J.add(new City("J", "j"));
		K.add(new City("K", "k"));
		L.add(new City("L", "l"));
		M.add(new City("M", "m"));
		N.add(new City("N", "n"));
		P.add(new City("P", "p"));
		Q.add(new City("Q", "q"));
		R.add(new City("R", "r"));
		S.add(new City("S", "s"));
		T.add(new City("T", "t"));
		W.add(new City("W", "w"));
		X.add(new City("X", "x"));
		Y.add(new City("Y", "y"));
		Z.add(new City("Z", "z"));

		for (City city : list) {
			// parseBoolean is true only for "true" in any case, and a null flag counts as false. A
			// hot city still goes on to its letter block, so it appears twice.
			if (Boolean.parseBoolean(city.getIsHot())) {
				hots.add(city);
			}
			// startsWith is case-sensitive, so only lowercase pinyin is grouped; a null pinyin
			// throws NullPointerException.
			if (city.getCityPingYing().startsWith("a")) {
				A.add(city);
			} else if (city.getCityPingYing().startsWith("b")) {
				B.add(city);
			} else if (city.getCityPingYing().startsWith("c")) {
				C.add(city);
			} else if (city.getCityPingYing().startsWith("d")) {
				D.add(city);
			} else if (city.getCityPingYing().startsWith("e")) {
				E.add(city);
			} else if (city.getCityPingYing().startsWith("f")) {
				F.add(city);
			} else if (city.getCityPingYing().startsWith("g")) {
				G.add(city);
			} else if (city.getCityPingYing().startsWith("h")) {
				H.add(city);
			} else if (city.getCityPingYing().startsWith("j")) {
				J.add(city);
			} else if (city.getCityPingYing().startsWith("k")) {
				K.add(city);
			} else if (city.getCityPingYing().startsWith("l")) {
				L.add(city);
			} else if (city.getCityPingYing().startsWith("m")) {
				M.add(city);
			} else if (city.getCityPingYing().startsWith("n")) {
				N.add(city);
			} else if (city.getCityPingYing().startsWith("p")) {
				P.add(city);
			} else if (city.getCityPingYing().startsWith("q")) {
				Q.add(city);
			} else if (city.getCityPingYing().startsWith("r")) {
				R.add(city);
			} else if (city.getCityPingYing().startsWith("s")) {
				S.add(city);
			} else if (city.getCityPingYing().startsWith("t")) {
				T.add(city);
			} else if (city.getCityPingYing().startsWith("w")) {
				W.add(city);
			} else if (city.getCityPingYing().startsWith("x")) {
				X.add(city);
			} else if (city.getCityPingYing().startsWith("y")) {
				Y.add(city);
			} else if (city.getCityPingYing().startsWith("z")) {
				Z.add(city);
			}
		}

		// Worked example: with two hot cities, three a-cities and one b-city, the hot block is 3
		// rows, so the indexes become 0, 3 (A header), 7 (B header), then 9 for the C header.
		sectionIndexes.add(0);

		hotCityCount = hots.size();
		sectionIndexes.add(hotCityCount);
		hots.addAll(A);
		sectionIndexes.add(hots.size());
		hots.addAll(B);
		sectionIndexes.add(hots.size());
		hots.addAll(C);
		sectionIndexes.add(hots.size());
		hots.addAll(D);
		sectionIndexes.add(hots.size());
		hots.addAll(E);
		sectionIndexes.add(hots.size());
		hots.addAll(F);
		sectionIndexes.add(hots.size());
		hots.addAll(G);
		sectionIndexes.add(hots.size());
		hots.addAll(H);
		sectionIndexes.add(hots.size());
		hots.addAll(J);
		sectionIndexes.add(hots.size());
		hots.addAll(K);
		sectionIndexes.add(hots.size());
		hots.addAll(L);
		sectionIndexes.add(hots.size());
		hots.addAll(M);
		sectionIndexes.add(hots.size());
		hots.addAll(N);
		sectionIndexes.add(hots.size());
		hots.addAll(P);
		sectionIndexes.add(hots.size());
		hots.addAll(Q);
		sectionIndexes.add(hots.size());
		hots.addAll(R);
		sectionIndexes.add(hots.size());
		hots.addAll(S);
		sectionIndexes.add(hots.size());
		hots.addAll(T);
		sectionIndexes.add(hots.size());
		hots.addAll(W);
		sectionIndexes.add(hots.size());
		hots.addAll(X);
		sectionIndexes.add(hots.size());
		hots.addAll(Y);
		sectionIndexes.add(hots.size());
		// No index is recorded after Z because each recorded size is the position of the next
		// block's header.
		hots.addAll(Z);

		// Clearing only empties the local lists; hots already holds its own references to each
		// city, so the returned list is unaffected.
		A.clear();
		B.clear();
		C.clear();
		D.clear();
		E.clear();
		F.clear();
		G.clear();
		H.clear();
		J.clear();
		K.clear();
		L.clear();
		M.clear();
		N.clear();
		P.clear();
		Q.clear();
		R.clear();
		S.clear();
		T.clear();
		W.clear();
		X.clear();
		Y.clear();
		Z.clear();

		return hots;
	}

	public final Object getItem(int position) {
		return getCity(position);
	}

	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns the first position whose name starts with the text, or whose pinyin does at or past
	 * hotCityCount, else -1. Because && binds tighter than ||, name matches count anywhere while
	 * pinyin matches skip the hot block. So "b" reaches the B header through its pinyin before any
	 * b-city, and an empty string returns 0.
	 */
	public final int findPositionByPrefix(String contains) {
		int size = cities.size();
		int index = -1;

		for (int i = 0; i < size; i++) {
			if (cities.get(i).getCityName().startsWith(contains) ||
					cities.get(i).getCityPingYing().startsWith(contains) && i >= hotCityCount) {
				index = i;
				break;
			}
		}
		
		return index;
	}

	public final int getCount() {
		return cities.size();
	}
	
	/**
	 * Reads the shared static list; an out-of-range position throws IndexOutOfBoundsException.
	 */
	public static City getCity(int position) {
		return cities.get(position);
	}

	/**
	 * City rows are type 0 and headers type 1, so getView is only handed a recycled view inflated
	 * for the same type.
	 */
	public final int getViewTypeCount() {
		return 2;
	}

	public final boolean isEnabled(int position) {
		return !sectionIndexes.contains(position);
	}

	public final int getItemViewType(int position) {
		if (sectionIndexes.contains(position)) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * City rows fill cityName, pinyin and checkMark, while headers fill only sectionTitle, so the
	 * layout inflated must follow getItemViewType.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		City city = cities.get(position);
		int type = getItemViewType(position);
		CityListViewHolder mHolder;

		switch (type) {
		case 0:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.city_citys, null);
				mHolder = new CityListViewHolder();
				mHolder.cityName = (TextView) convertView
						.findViewById(R.id.city_citys);
				mHolder.pinyin = (TextView) convertView
						.findViewById(R.id.city_cityspinyin);
				mHolder.checkMark = (TextView) convertView
						.findViewById(R.id.citys_check);

				convertView.setTag(mHolder);
			} else {
				mHolder = (CityListViewHolder) convertView.getTag();
			}

			mHolder.cityName.setText(city.getCityName());
			mHolder.pinyin.setText(city.getCityPingYing());

			// Both branches set the visibility because a recycled row may still show the mark from
			// another city; the match is by exact name.
			if (city.getCityName().equals(currentCity)) {
				mHolder.checkMark.setVisibility(View.VISIBLE);
			} else {
				mHolder.checkMark.setVisibility(View.INVISIBLE);
			}
			break;
		case 1:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.city_citys_pinyin,
						null);
				mHolder = new CityListViewHolder();
				mHolder.sectionTitle = (TextView) convertView
						.findViewById(R.id.city_citys_pinyin);

				convertView.setTag(mHolder);
			} else {
				mHolder = (CityListViewHolder) convertView.getTag();
			}

			mHolder.sectionTitle.setText(city.getCityName());
		}

		return convertView;
	}
}
