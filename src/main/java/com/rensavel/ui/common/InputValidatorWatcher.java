/*
 * TextWatcher that holds an EditText to a length limit and to a character rule chosen by
 * inputType. beforeTextChanged keeps the CharSequence it is given, and afterTextChanged checks
 * that kept text. On a violation it shows a toast, deletes the character before the cursor, writes
 * the text back and restores the cursor. Rules: 0 allows letters, digits and underscore; 1 also
 * allows @ and dot; 3 and 7 allow only digits; 4 allows digits and dash; 5 allows word characters,
 * dash, @ and dot; 6 requires all CJK or all Latin letters; 2 and any other value check only
 * length.
 */
package com.rensavel.ui.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;

public final class InputValidatorWatcher implements android.text.TextWatcher {
	private static final String DIGITS_PATTERN = "[0-9]+";
	private static final String USERNAME_PATTERN = "[_a-zA-Z0-9]+";
	private static final String USERNAME_EMAIL_PATTERN = "[_a-zA-Z0-9@\\.]+";
	private static final String MOBILE_PATTERN = "[0-9]+";
	private static final String PHONE_PATTERN = "[-0-9]+";
	private static final String EMAIL_PATTERN = "[\\w_\\-@\\.]+";
	private static final String CHINESE_NAME_PATTERN = "^[\u4e00-\u9fa5]+$";
	private static final String ENGLISH_NAME_PATTERN = "^[a-zA-Z]+$";
	private CharSequence previousText = null;
	private int maxLength;
	private EditText editText = null;
	private int selectionEnd;
	private int selectionStart;
	/**
	 * Static and filled on the first construction, so every instance shows its toasts through the
	 * application context.
	 */
	private static Context appContext = null;
	private int inputType = 0;

	public InputValidatorWatcher(EditText editText, int maxLength, int inputType){
		if(appContext==null){
			appContext = ApplicationUtil.getAppContext();
		}
		this.editText = editText;
		this.maxLength = maxLength;
		this.inputType = inputType;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Only the reference is stored, and afterTextChanged reads its length and content later.
		previousText = s;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		selectionStart = editText.getSelectionStart();
		selectionEnd = editText.getSelectionEnd();
		int l = previousText.length();
		// Example: with maxLength 11, a twelfth character gives l = 12, so the character just
		// typed is removed.
		if(l>maxLength){
			Toast.makeText(appContext, "你输入的字数已经超过了"+maxLength+"位！", Toast.LENGTH_SHORT).show();
			// Deletes from one before selectionStart up to selectionEnd: the character before the
			// cursor plus any selected range.
			s.delete(selectionStart-1, selectionEnd);
			int tempSelection = selectionStart;
			// setText replaces both the content and the selection, so the cursor position saved
			// before the deletion is put back afterwards.
			editText.setText(s);
			editText.setSelection(tempSelection);
		}
		// An empty text skips every rule. The length check and a rule check can both fire on one
		// edit, and each deletes a character.
		if(l>0){
			switch(inputType){
			case 0:
				if(!previousText.toString().matches(USERNAME_PATTERN)){
					Toast.makeText(appContext, "用户名请不要输入特殊符号(\"_\"除外).", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 1:
				if(!previousText.toString().matches(USERNAME_EMAIL_PATTERN)){
					Toast.makeText(appContext, "用户名请不要输入特殊符号(\"_\",\".\"和\"@\"除外).", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 2:
				// Any characters are accepted here; only the length limit above applies.
				break;
			case 3:
				if(!previousText.toString().matches(MOBILE_PATTERN)){
					Toast.makeText(appContext, "手机号码请不要输入除数字外的其他符号.", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 4:
				if(!previousText.toString().matches(PHONE_PATTERN)){
					Toast.makeText(appContext, "电话号码请不要输入其他符号.", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 5:
				if(!previousText.toString().matches(EMAIL_PATTERN)){
					Toast.makeText(appContext, "邮箱地址请不要输入除\".\",\"_\"和\"@\"外的其他符号.", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 6:
				String tempStr = previousText.toString();
				// The first character picks the rule. A CJK ideograph (U+4E00 to U+9FA5) requires
				// an all-Chinese name, a Latin letter requires an all-English name, and anything
				// else is rejected at once.
				if(tempStr.substring(0, 1).matches("^[\u4e00-\u9fa5]")){
					if(!previousText.toString().matches(CHINESE_NAME_PATTERN)){
						Toast.makeText(appContext, "中文姓名请不要输入除中文外的其他字符.", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1, selectionEnd);
						int tempSelection = selectionStart;
						editText.setText(s);
						editText.setSelection(tempSelection);
					}
				}else if(tempStr.substring(0, 1).matches("^[a-zA-Z]")){
					if(!previousText.toString().matches(ENGLISH_NAME_PATTERN)){
						Toast.makeText(appContext, "英文姓名请不要输入除英文外的其他字符.", Toast.LENGTH_SHORT).show();
						s.delete(selectionStart-1, selectionEnd);
						int tempSelection = selectionStart;
						editText.setText(s);
						editText.setSelection(tempSelection);
					}
				}else{
					Toast.makeText(appContext, "姓名请不要输入其他符号.", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			case 7:
				// Only ASCII digits pass, so a trailing letter such as X is rejected like any
				// other non-digit.
				if(!previousText.toString().matches(DIGITS_PATTERN)){
					Toast.makeText(appContext, "证件号码请不要输入其他符号.", Toast.LENGTH_SHORT).show();
					s.delete(selectionStart-1, selectionEnd);
					int tempSelection = selectionStart;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
				break;
			}
		}
	}

}
