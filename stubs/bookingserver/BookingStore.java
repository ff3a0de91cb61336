/*
 * Replacement of the app's booking web services, written for this project for local runs and
 * tests: the in-memory data (seeded from bookingdata.txt) and every SOAP method the app calls.
 * Each method reads its parameters the way the app's SoapClient writes them and answers the
 * content of <MethodResult> in the shape the app's parsers read (required fields always present).
 */
package bookingserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

final class BookingStore {
    static final ZoneId ZONE = ZoneId.of("GMT+08:00");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** ResCode values: 1000 is success; the app toasts the Message of any other code. */
    static final int OK = 1000, NOT_FOUND = 1001, WRONG_PASSWORD = 1002, INVALID = 1003, EXISTS = 1004;
    /** The app divides map and GPS coordinates by these factors before sending them. */
    static final double LAT_FACTOR = 1.000201999323384D, LON_FACTOR = 1.0000624121875177D;
    static final String[][] ORDER_STATES = {{"HaveCheckIn", "已入住"}, {"ReservationSuccess", "预订成功"},
            {"CustomerAccessing", "处理中"}, {"NotSubmitted", "未提交"}, {"CustomerServiceCancelOrder", "已取消"}};

    static final class City { int id; String name, pinyin, code; boolean hot; }
    static final class Place { int id, cityId; String name; }
    static final class Hotel {
        int id, cityId, districtId, areaId, level, self, rooms;
        double lat, lon;
        String name = "", phone = "", openYear = "", checkOut = "", onlinePay = "false", activity = "", address = "", summary = "";
        List<String[]> pictures = new ArrayList<>();
        List<Room> roomList = new ArrayList<>();
    }
    static final class Room {
        int id; Hotel hotel; double price; boolean bookable;
        String name = "", area = "", floors = "", addBed = "", breakfast = "", net = "", smoke = "";
        List<String[]> beds = new ArrayList<>();
    }
    static final class Comment {
        long id, orderId; int hotelId, hygiene, service, equipment, environment; boolean recommend;
        String nickname, content, created, reply, replyTime;
    }
    static final class User { long id; String name, password, mobile, email, vip; int score, voucher; }
    static final class Order {
        long id, userId; Room room; int count, confirmed = 1, payType;
        LocalDate in, out; LocalDateTime ordered; double total;
        String code = "", first = "", latest = "", contact = "", mobile = "", tel = "", fax = "", email = "",
                requirement = "", guests = "", bedType = "", state = "", payStatus = "", method = "";
    }
    static final class Collect { int id; long userId; int hotelId; String date; }
    static final class Option { int id, type; long userId; String by, title, content, reply, replyDate, created; }
    static final class Flight {
        String code, company, companyCode, plane, takeOff, landing, departPort, arrivePort, stops, meal;
        int from, to, addDays, distance; double buildingFee, oilTax;
        List<String[]> cabins = new ArrayList<>();   // {name, price, seats}
    }

    private final String base;
    private final Map<String, Function<Req, String>> methods = new HashMap<>();
    String versionCode = "1.0.0";
    List<String> versionInfos = new ArrayList<>();
    final Map<Integer, City> cities = new LinkedHashMap<>();
    final Map<Integer, Place> districts = new LinkedHashMap<>(), areas = new LinkedHashMap<>();
    final Map<Integer, Hotel> hotels = new LinkedHashMap<>();
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Collect> collects = new LinkedHashMap<>();
    final Map<Integer, Option> options = new LinkedHashMap<>();
    final List<Flight> flights = new ArrayList<>();
    private long nextOrder = 1001, nextComment = 1;
    private int nextCollect = 1, nextOption = 1;

    BookingStore(String base) throws IOException {
        this.base = base;
        load();
        on("CommonService", "GetCityList", this::getCityList);
        on("CommonService", "GetDistrictByCity", q -> places(q, districts, "District", "TXDistrict"));
        on("CommonService", "GetBusinessAreaByCity", q -> places(q, areas, "BusinessArea", "TXBusinessArea"));
        on("CommonService", "GetDateInfo", q -> Xml.esc(today().format(DAY)));
        on("CommonService", "GetDateTimeInfo", q -> Xml.esc(now().format(STAMP)));
        on("CommonService", "GetMobileVersionResInfo", this::getVersion);
        on("UserService", "UserLogin", this::userLogin);
        on("UserService", "UserRegister", this::userRegister);
        on("UserService", "ChangeUserPwd", this::changeUserPwd);
        on("UserService", "GetUserPwd", this::getUserPwd);
        on("UserService", "GetUserDetail", this::getUserDetail);
        on("UserService", "SaveOption", this::saveOption);
        on("UserService", "GetOption", this::getOption);
        on("UserService", "GetOptionList", this::getOptionList);
        on("HotelService", "SearchHotel", this::searchHotel);
        on("HotelService", "GetHotelDetail", this::getHotelDetail);
        on("HotelService", "GetHotelCommentList", this::getCommentList);
        on("HotelService", "SaveHotelComment", this::saveComment);
        on("HotelService", "GetHotelBookingInfo", this::getBookingInfo);
        on("HotelService", "GenerateOrderInfo", this::generateOrder);
        on("HotelService", "GetHotelOrderList", this::getOrderList);
        on("HotelService", "GetHotelOrderInfo", this::getOrderInfo);
        on("HotelService", "GetHotelCollectList", this::getCollectList);
        on("HotelService", "SaveHotelCollectInfo", this::saveCollect);
        on("HotelService", "DeleteHotelFavorite", this::deleteCollect);
        on("FlightService", "SearchFlight", this::searchFlight);
        on("FlightService", "GetFlightInfo", this::getFlightInfo);
    }

    private void on(String service, String method, Function<Req, String> f) { methods.put(service + "/" + method, f); }

    /** The content of {@code <MethodResult>}, or null when the service has no such method. */
    synchronized String call(String service, String method, Req q) {
        Function<Req, String> f = methods.get(service + "/" + method);
        return f == null ? null : f.apply(q);
    }

    // ------------------------------------------------------------------ seed data

    private void load() throws IOException {
        for (String line : readData()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split(";", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            switch (f[0]) {
                case "version" -> { versionCode = f[1]; versionInfos = List.of(f[2].split("\\|")); }
                case "city" -> { City c = new City(); c.id = i(f[1]); c.name = f[2]; c.pinyin = f[3]; c.code = f[4];
                    c.hot = Boolean.parseBoolean(f[5]); cities.put(c.id, c); }
                case "district", "area" -> { Place p = new Place(); p.id = i(f[1]); p.cityId = i(f[2]); p.name = f[3];
                    (f[0].equals("area") ? areas : districts).put(p.id, p); }
                case "hotel" -> { Hotel h = new Hotel(); h.id = i(f[1]); h.cityId = i(f[2]); h.districtId = i(f[3]);
                    h.areaId = i(f[4]); h.name = f[5]; h.level = i(f[6]); h.self = i(f[7]); h.lat = d(f[8]); h.lon = d(f[9]);
                    h.rooms = i(f[10]); h.phone = f[11]; h.openYear = f[12]; h.checkOut = f[13]; h.onlinePay = f[14];
                    h.activity = f[15]; h.address = f[16]; h.summary = f[17];
                    for (String p : f[18].split("\\|")) h.pictures.add(p.split(":", 2));
                    hotels.put(h.id, h); }
                case "room" -> { Room r = new Room(); r.id = i(f[1]); r.hotel = hotels.get(i(f[2])); r.name = f[3];
                    r.area = f[4]; for (String b : f[5].split("\\|")) r.beds.add(b.split(":"));
                    r.floors = f[6]; r.addBed = f[7]; r.breakfast = f[8]; r.net = f[9]; r.smoke = f[10];
                    r.price = d(f[11]); r.bookable = Boolean.parseBoolean(f[12]); r.hotel.roomList.add(r); rooms.put(r.id, r); }
                case "comment" -> { Comment c = new Comment(); c.id = nextComment++; c.hotelId = i(f[1]); c.nickname = f[2];
                    c.recommend = Boolean.parseBoolean(f[3]); c.hygiene = i(f[4]); c.service = i(f[5]); c.equipment = i(f[6]);
                    c.environment = i(f[7]); LocalDateTime t = now().minusDays(i(f[8])); c.created = t.format(STAMP);
                    c.content = f[9]; c.reply = f[10]; c.replyTime = t.plusDays(1).format(STAMP); comments.add(c); }
                case "user" -> { User u = new User(); u.id = Long.parseLong(f[1]); u.name = f[2]; u.password = f[3];
                    u.mobile = f[4]; u.email = f[5]; u.vip = f[6]; u.score = i(f[7]); u.voucher = i(f[8]); users.put(u.id, u); }
                case "order" -> { Order o = newOrder(userByName(f[1]), rooms.get(i(f[2])), today().plusDays(i(f[3])),
                    today().plusDays(i(f[3]) + i(f[4])), i(f[5]), now().minusDays(i(f[11])));
                    o.state = f[6]; o.payType = i(f[7]); o.guests = f[8]; o.contact = f[9]; o.mobile = f[10];
                    o.payStatus = o.payType == 1 ? "前台现付" : "已支付"; }
                case "collect" -> addCollect(userByName(f[1]).id, i(f[2]));
                case "option" -> { Option o = new Option(); o.id = nextOption++; User u = userByName(f[1]); o.userId = u.id;
                    o.by = u.name; o.type = i(f[2]); o.title = f[3]; o.content = f[4]; o.reply = f[5];
                    o.created = now().minusDays(2).format(STAMP); o.replyDate = now().minusDays(1).format(STAMP); options.put(o.id, o); }
                case "flight" -> { Flight fl = new Flight(); fl.code = f[1]; fl.company = f[2]; fl.companyCode = f[3];
                    fl.plane = f[4]; fl.from = i(f[5]); fl.to = i(f[6]); fl.takeOff = f[7]; fl.landing = f[8];
                    fl.addDays = i(f[9]); fl.departPort = f[10]; fl.arrivePort = f[11]; fl.stops = f[12]; fl.meal = f[13];
                    fl.buildingFee = d(f[14]); fl.oilTax = d(f[15]); fl.distance = i(f[16]);
                    for (String c : f[17].split("\\|")) fl.cabins.add(c.split("="));
                    flights.add(fl); }
                default -> throw new IOException("bookingdata.txt: unknown record " + line);
            }
        }
    }

    /** bookingdata.txt from the classpath (stubs/ resources), else from -Dbookingserver.data or stubs/bookingserver/. */
    private static List<String> readData() throws IOException {
        InputStream in = BookingStore.class.getResourceAsStream("bookingdata.txt");
        if (in == null) {
            Path p = Path.of(System.getProperty("bookingserver.data", "stubs/bookingserver/bookingdata.txt"));
            if (!Files.exists(p)) throw new IOException("bookingdata.txt not found on the classpath nor at " + p.toAbsolutePath());
            return Files.readAllLines(p, StandardCharsets.UTF_8);
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return r.lines().collect(Collectors.toList());
        }
    }

    // ------------------------------------------------------------------ common service

    private String getCityList(Req q) {
        Xml x = new Xml().open("CityList");
        for (City c : cities.values())
            x.open("TXCity").el("Code", c.code).el("IsHot", c.hot).el("PinYin", c.pinyin).el("KeyId", c.id)
                    .el("Name", c.name).close("TXCity");
        return x.close("CityList").status(OK, "成功").toString();
    }

    private String places(Req q, Map<Integer, Place> source, String list, String item) {
        int cityId = q.num("cityId", 0);
        boolean known = cities.containsKey(cityId);
        Xml x = new Xml().status(known ? OK : NOT_FOUND, known ? "成功" : "城市不存在").open(list);
        for (Place p : source.values())
            if (p.cityId == cityId) x.open(item).el("KeyId", p.id).el("Name", p.name).close(item);
        return x.close(list).toString();
    }

    private String getVersion(Req q) {
        boolean android = "ANDROID".equalsIgnoreCase(q.str("mobileType"));
        Xml x = new Xml().el("VersionCode", android ? versionCode : "0").open("VersionInfos");
        if (android) for (String s : versionInfos) x.el("string", s);
        return x.close("VersionInfos").status(android ? OK : NOT_FOUND, android ? "成功" : "不支持的客户端类型").toString();
    }

    // ------------------------------------------------------------------ user service

    private String userLogin(Req q) {
        String name = q.str("userName"), password = q.raw("passWord");
        User u = userByName(name);
        int code = name.isEmpty() ? INVALID : u == null ? NOT_FOUND : !u.password.equals(password) ? WRONG_PASSWORD : OK;
        String msg = switch (code) { case OK -> "登录成功"; case INVALID -> "请输入用户名"; case NOT_FOUND -> "用户名不存在"; default -> "密码错误"; };
        Xml x = new Xml().status(code, msg);
        return (code == OK ? user(x, u, false, false) : x).toString(); // a refused login carries no User
    }

    private String userRegister(Req q) {
        String name = q.str("userName"), password = q.raw("passWord");
        int code = name.isEmpty() || password.isEmpty() ? INVALID : userByName(name) != null ? EXISTS : OK;
        User u = blankUser(name);
        if (code == OK) {
            u.id = users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
            u.password = password; u.mobile = q.str("tel"); u.email = q.str("email"); u.vip = "普通会员";
            users.put(u.id, u);
        }
        String msg = code == OK ? "注册成功" : code == EXISTS ? "用户名已存在" : "用户名和密码不能为空";
        Xml x = new Xml().status(code, msg);
        return (code == OK ? user(x, u, true, true) : x).toString(); // a refused registration carries no User
    }

    private String changeUserPwd(Req q) {
        User u = users.get(q.lng("userId", 0));
        String password = q.raw("passWord");
        int code = u == null ? NOT_FOUND : password.isEmpty() ? INVALID : OK;
        if (code == OK) u.password = password;
        return new Xml().status(code, code == OK ? "密码修改成功" : code == NOT_FOUND ? "用户不存在" : "新密码不能为空")
                .el("Success", code == OK).toString();
    }

    private String getUserPwd(Req q) {
        User u = userByName(q.str("userName"));
        boolean sms = q.num("type", 2) == 1;
        String to = u == null ? "" : sms ? u.mobile : u.email;
        int code = u == null ? NOT_FOUND : to.isEmpty() ? INVALID : OK;
        String msg = code == NOT_FOUND ? "用户名不存在" : code == INVALID ? (sms ? "该用户没有登记手机号码" : "该用户没有登记电子邮箱")
                : "密码已发送到" + (sms ? "手机" : "邮箱") + mask(to);
        return new Xml().status(code, msg).el("Success", code == OK).toString();
    }

    private String getUserDetail(Req q) {
        User u = users.get(q.lng("userId", 0));
        return user(new Xml().status(u == null ? NOT_FOUND : OK, u == null ? "用户不存在" : "成功"),
                u == null ? blankUser("") : u, false, false).toString();
    }

    private String saveOption(Req q) {
        Req o = q.obj("optios");
        long userId = o.lng("UserId", 0);
        User u = users.get(userId);
        int code = userId != 0 && u == null ? NOT_FOUND : o.str("OptionTitle").isEmpty() || o.str("OptionContent").isEmpty() ? INVALID : OK;
        if (code == OK) {
            Option p = new Option(); p.id = nextOption++; p.type = o.num("OptionType", 1); p.userId = userId;
            p.by = !o.str("QuestionByName").isEmpty() ? o.str("QuestionByName") : u != null ? u.name : "游客";
            p.title = o.str("OptionTitle"); p.content = o.str("OptionContent"); p.reply = ""; p.replyDate = "";
            p.created = o.str("CreatDate").length() >= 8 ? o.str("CreatDate") : now().format(STAMP);
            options.put(p.id, p);
        }
        return new Xml().status(code, code == OK ? "感谢您的反馈" : code == NOT_FOUND ? "用户不存在" : "标题和内容不能为空")
                .el("Success", code == OK).toString();
    }

    private String getOption(Req q) {
        Option o = options.get(q.num("OptionId", 0));
        Xml x = new Xml().status(o == null ? NOT_FOUND : OK, o == null ? "意见不存在" : "成功");
        return option(x, "option", o == null ? new Option() : o).toString();
    }

    private String getOptionList(Req q) {
        String title = q.str("OptionTitle");
        int type = q.num("OptionType", 0);
        List<Option> hits = options.values().stream().filter(o -> (type == 0 || o.type == type) && o.title.contains(title))
                .sorted(Comparator.comparing((Option o) -> o.created).reversed()).collect(Collectors.toList());
        Xml x = new Xml().status(OK, hits.isEmpty() ? "暂无意见" : "成功").open("OptionList");
        for (Option o : page(hits, q.num("PageIndex", 1), q.num("PageSize", 10))) option(x, "TXOptions", o);
        return x.close("OptionList").toString();
    }

    // ------------------------------------------------------------------ hotel service

    private String searchHotel(Req q) {
        Req s = q.obj("hotelSearch");
        LocalDate[] stay = stay(s.str("CheckInDate"), s.str("CheckOutDate"));
        String error = stayError(stay);
        int cityId = s.num("CityId", 0), priceArea = s.num("PriceAreas", 0), star = s.num("HotelStar", 0);
        int district = s.num("Distract", 0), area = s.num("BusinessArea", 0);
        String name = s.str("HotelName"), address = s.str("Address");
        Double lat = dbl(s.str("Latitude")), lon = dbl(s.str("Longitude")), region = dbl(s.str("Region"));
        boolean around = lat != null && lon != null;
        double radius = region == null || region <= 0 ? 5 : region;
        Predicate<Hotel> match = h -> (cityId == 0 || h.cityId == cityId)
                && (district == 0 || district == 9999999 || h.districtId == district)
                && (area == 0 || area == 9999999 || h.areaId == area)
                && h.name.contains(name) && h.address.contains(address)
                && inPriceArea(hotelPrice(h, stay[0]), priceArea)
                && (star == 0 || (star <= 2 ? star(h) <= 2 : star(h) == star))
                && (!around || km(lat * LAT_FACTOR, lon * LON_FACTOR, h.lat, h.lon) <= radius);
        Comparator<Hotel> order = switch (s.str("SortOrder")) {
            case "commend" -> Comparator.comparingDouble(h -> stats(h)[0]);
            case "star" -> Comparator.comparingDouble(h -> star(h));
            case "score" -> Comparator.comparingDouble(h -> stats(h)[2]);
            default -> Comparator.comparingDouble(h -> hotelPrice(h, stay[0]));
        };
        if (!"ASC".equalsIgnoreCase(s.str("OrderRule"))) order = order.reversed();
        List<Hotel> hits = error != null ? List.of()
                : hotels.values().stream().filter(match).sorted(order.thenComparingInt(h -> h.id)).collect(Collectors.toList());
        Xml x = new Xml().el("Total", hits.size()).status(error != null ? INVALID : OK,
                error != null ? error : hits.isEmpty() ? "没有找到符合条件的酒店" : "共找到" + hits.size() + "家酒店").open("HotelList");
        for (Hotel h : page(hits, s.num("PageIndex", 1), s.num("PageSize", 10))) {
            x.open("TXHHotelInfo");
            hotel(x, h, stay, false);
            x.close("TXHHotelInfo");
        }
        return x.close("HotelList").toString();
    }

    private String getHotelDetail(Req q) {
        Hotel h = hotels.get(q.num("hotelId", 0));
        LocalDate[] stay = stay(q.str("checkInTime"), q.str("checkOutTime"));
        if (stayError(stay) != null) stay = stay("", "");
        Xml x = new Xml().status(h == null ? NOT_FOUND : OK, h == null ? "酒店不存在" : "成功");
        return hotel(x, h == null ? new Hotel() : h, stay, true).toString();
    }

    private String getCommentList(Req q) {
        Req s = q.obj("hotelSearch");
        Hotel h = hotels.get(s.num("KeyId", 0));
        List<Comment> hits = comments.stream().filter(c -> h != null && c.hotelId == h.id)
                .sorted(Comparator.comparing((Comment c) -> c.created).thenComparingLong(c -> c.id).reversed()).collect(Collectors.toList());
        Xml x = new Xml().el("Message", h == null ? "酒店不存在" : hits.isEmpty() ? "暂无评论" : "成功")
                .el("ResCode", h == null ? NOT_FOUND : OK).el("TotalCount", hits.size())
                .el("TotalScore", score(h == null ? new double[3] : stats(h))).open("HotelCommentList");
        for (Comment c : page(hits, s.num("PageIndex", 1), s.num("PageSize", 10)))
            x.open("TXHCommentInfo").el("KeyId", c.id).el("Nickname", c.nickname).el("HotelId", c.hotelId)
                    .el("OrderId", c.orderId).el("IsRecommend", c.recommend).el("AssessmentContent", c.content)
                    .el("CreateDate", c.created).el("HygieneScores", c.hygiene).el("ServiceScores", c.service)
                    .el("EquipmentScores", c.equipment).el("EnvironmentScores", c.environment)
                    .el("ReplayContent", c.reply).el("ReplayTime", c.reply.isEmpty() ? "" : c.replyTime).close("TXHCommentInfo");
        return x.close("HotelCommentList").toString();
    }

    private String saveComment(Req q) {
        Req c = q.obj("commentInfo");
        Hotel h = hotels.get(c.num("HotelId", 0));
        int code = h == null ? NOT_FOUND : c.str("AssessmentContent").isEmpty() ? INVALID : OK;
        if (code == OK) {
            Comment n = new Comment(); n.id = nextComment++; n.hotelId = h.id; n.orderId = c.lng("OrderId", 0);
            n.nickname = c.str("Nickname").isEmpty() ? "匿名用户" : c.str("Nickname");
            n.recommend = c.str("IsRecommend").equalsIgnoreCase("true") || c.str("IsRecommend").equals("1");
            n.hygiene = score5(c.num("HygieneScores", 5)); n.service = score5(c.num("ServiceScores", 5));
            n.equipment = score5(c.num("EquipmentScores", 5)); n.environment = score5(c.num("EnvironmentScores", 5));
            n.content = c.str("AssessmentContent"); n.created = now().format(STAMP); n.reply = ""; n.replyTime = "";
            comments.add(n);
        }
        return new Xml().status(code, code == OK ? "评论成功" : code == NOT_FOUND ? "酒店不存在" : "评论内容不能为空")
                .el("Success", code == OK).toString();
    }

    private String getBookingInfo(Req q) {
        Req r = q.obj("requestInfo");
        User u = users.get(r.lng("UserId", 0));
        Room room = rooms.get(r.num("RoomTypeId", 0));
        LocalDate[] stay = stay(r.str("CheckInDate"), r.str("CheckOutDate"));
        String error = u == null ? "用户不存在，请重新登录" : room == null ? "房型不存在" : !room.bookable ? "该房型已满房" : stayError(stay);
        Xml x = new Xml().status(error == null ? OK : u == null || room == null ? NOT_FOUND : INVALID, error == null ? "成功" : error);
        x.open("RoomTypeInfo");
        room(x, error == null ? room : blankRoom(), error == null ? stay : null);
        x.close("RoomTypeInfo").open("CheckInPeoples");
        if (error == null) {
            Set<String> names = new LinkedHashSet<>();
            for (Order o : ordersOf(u.id)) for (String n : o.guests.split("[,，]")) if (!n.isBlank()) names.add(n.trim());
            for (String n : names) x.open("TXCheckInPeople").el("CheckInName", n).close("TXCheckInPeople");
        }
        return x.close("CheckInPeoples").el("PointFactor", "0.1").toString();
    }

    private String generateOrder(Req q) {
        Req o = q.obj("hotelOrder");
        User u = users.get(o.lng("UserId", 0));
        Room room = rooms.get(o.num("RoomTypeId", 0));
        LocalDate[] stay = stay(o.str("CheckInDate"), o.str("CheckOutDate"));
        int count = o.num("RoomCount", 0), hotelId = o.num("OrderHotelId", 0);
        String error = u == null ? "用户不存在，请重新登录" : room == null ? "房型不存在"
                : hotelId != 0 && hotelId != room.hotel.id ? "房型不属于该酒店" : !room.bookable ? "该房型已满房"
                : stayError(stay) != null ? stayError(stay) : count < 1 || count > 10 ? "房间数必须在1到10之间"
                : o.str("Contector").isEmpty() ? "请填写联系人" : o.str("Mobile").isEmpty() ? "请填写联系人手机" : null;
        Order n = null;
        if (error == null) {
            n = newOrder(u, room, stay[0], stay[1], count, now());
            n.contact = o.str("Contector"); n.mobile = o.str("Mobile"); n.tel = o.str("Tel"); n.fax = o.str("Fax");
            n.email = o.str("Email"); n.requirement = o.str("Requirement");
            n.guests = o.str("CheckInPeopleName").isEmpty() ? n.contact : o.str("CheckInPeopleName");
            if (!o.str("CheckInBedTypeName").isEmpty()) n.bedType = o.str("CheckInBedTypeName");
            if (o.str("LatestDateToHotel").length() >= 12) n.latest = o.str("LatestDateToHotel");
            n.payType = o.num("PayType", 1); n.confirmed = o.num("ConfirmedMethod", 1);
            n.payStatus = n.payType == 1 ? "前台现付" : "未支付";
        }
        Xml x = new Xml().status(error == null ? OK : u == null || room == null ? NOT_FOUND : INVALID,
                error == null ? "订单提交成功，订单号" + n.code : error).el("Success", error == null).open("OrderInfo");
        return order(x, n).close("OrderInfo").toString();
    }

    private String getOrderList(Req q) {
        Req r = q.obj("requestInfo");
        User u = users.get(r.lng("UserId", 0));
        String state = r.str("StateByPerson");
        int days = r.num("LatestBookingDays", 0);
        LocalDateTime since = days > 0 ? now().minusDays(days) : LocalDateTime.MIN;
        List<Order> hits = u == null ? List.of() : ordersOf(u.id).stream()
                .filter(o -> (state.isEmpty() || state.equals("None") || o.state.equals(state)) && !o.ordered.isBefore(since))
                .collect(Collectors.toList());
        Xml x = new Xml().status(u == null ? NOT_FOUND : OK, u == null ? "用户不存在" : hits.isEmpty() ? "暂无订单" : "共" + hits.size() + "个订单")
                .el("Total", hits.size()).open("OrderList");
        for (Order o : page(hits, r.num("PageIndex", 1), r.num("PageSize", 10))) order(x.open("TXHOrderInfo"), o).close("TXHOrderInfo");
        return x.close("OrderList").toString();
    }

    private String getOrderInfo(Req q) {
        Order o = orders.get(q.lng("orderId", 0));
        Xml x = new Xml().status(o == null ? NOT_FOUND : OK, o == null ? "订单不存在" : "成功").open("OrderInfo");
        return order(x, o).close("OrderInfo").toString();
    }

    private String getCollectList(Req q) {
        Req r = q.obj("requestInfo");
        User u = users.get(r.lng("UserId", 0));
        List<Collect> hits = collects.values().stream().filter(c -> u != null && c.userId == u.id)
                .sorted(Comparator.comparingInt((Collect c) -> c.id).reversed()).collect(Collectors.toList());
        Xml x = new Xml().status(u == null ? NOT_FOUND : OK, u == null ? "用户不存在" : hits.isEmpty() ? "暂无收藏" : "成功")
                .el("Total", hits.size()).open("CollectList");
        for (Collect c : page(hits, r.num("PageIndex", 1), r.num("PageSize", 10))) {
            Hotel h = hotels.get(c.hotelId);
            x.open("HotelCollect").el("FavoriteId", c.id).el("UserId", c.userId).el("HotelId", c.hotelId)
                    .el("CollectDate", c.date).el("HotelName", h.name)
                    .el("LocationName", cities.get(h.cityId).name + " " + districts.get(h.districtId).name).close("HotelCollect");
        }
        return x.close("CollectList").toString();
    }

    private String saveCollect(Req q) {
        Req r = q.obj("requestInfo");
        User u = users.get(r.lng("UserId", 0));
        Hotel h = hotels.get(r.num("HotelId", 0));
        boolean dup = u != null && h != null && collects.values().stream().anyMatch(c -> c.userId == u.id && c.hotelId == h.id);
        int code = u == null || h == null ? NOT_FOUND : dup ? EXISTS : OK;
        if (code == OK) addCollect(u.id, h.id);
        return new Xml().status(code, code == OK ? "收藏成功" : dup ? "您已收藏过该酒店" : u == null ? "用户不存在，请重新登录" : "酒店不存在")
                .el("Success", code == OK).toString();
    }

    private String deleteCollect(Req q) {
        Collect c = collects.remove(q.num("FavoriteId", 0));
        return new Xml().status(c == null ? NOT_FOUND : OK, c == null ? "收藏不存在" : "已删除收藏").el("Success", c != null).toString();
    }

    // ------------------------------------------------------------------ flight service

    private String searchFlight(Req q) {
        Req s = q.obj("flightSearch");
        City from = city(s.num("DepartCityId", 0), s.str("DepartCityCode")), to = city(s.num("ArriveCityId", 0), s.str("ArriveCityCode"));
        LocalDate date = day(s.str("DepartDate"));
        String error = from == null || to == null ? "城市不存在" : from == to ? "出发城市和到达城市不能相同"
                : date == null ? "出发日期无效" : date.isBefore(today()) ? "出发日期不能早于今天" : null;
        List<Integer> hits = new ArrayList<>();
        for (int i = 0; error == null && i < flights.size(); i++)
            if (flights.get(i).from == from.id && flights.get(i).to == to.id) hits.add(i);
        hits.sort(Comparator.comparing(i -> flights.get(i).takeOff));
        Xml x = new Xml().status(error == null ? OK : from == null || to == null ? NOT_FOUND : INVALID,
                error != null ? error : hits.isEmpty() ? "没有找到航班" : "共" + hits.size() + "个航班").open("AirflightList");
        for (int i : hits) flight(x.open("TXAirFlight"), i, date, -1).close("TXAirFlight");
        return x.close("AirflightList").toString();
    }

    /** flightId = yyyyMMdd * 10000 + flight index * 100 + cabin index (see flight()). */
    private String getFlightInfo(Req q) {
        long id = q.lng("flightId", 0);
        LocalDate date = day(String.valueOf(id / 10000));
        int fi = (int) (id % 10000 / 100), ci = (int) (id % 100);
        boolean ok = id > 0 && date != null && fi < flights.size() && ci < flights.get(fi).cabins.size();
        Xml x = new Xml().status(ok ? OK : NOT_FOUND, ok ? "成功" : "航班不存在");
        return (ok ? flight(x, fi, date, ci) : blankFlight(x)).toString();
    }

    // ------------------------------------------------------------------ nodes

    private Xml user(Xml x, User u, boolean mobileAlways, boolean emailAlways) {
        x.open("User").el("UserId", u.id).el("UserName", u.name).el("PassWord", u.password);
        if (mobileAlways || !u.mobile.isEmpty()) x.el("Mobile", u.mobile);
        if (emailAlways || !u.email.isEmpty()) x.el("Email", u.email);
        return x.el("Vip", u.vip).el("Score", u.score).el("Voucher", u.voucher).close("User");
    }

    private static Xml option(Xml x, String tag, Option o) {
        x.open(tag).el("OptionId", o.id).el("OptionType", o.type).el("UserId", o.userId).el("QuestionByName", o.by)
                .el("OptionTitle", o.title).el("OptionContent", o.content);
        if (o.reply != null && !o.reply.isEmpty()) x.el("ReplyContent", o.reply);
        return x.el("ReplayDate", o.replyDate).el("CreatDate", o.created).close(tag);
    }

    /** H: the hotel fields; full adds the pictures and the rooms (with prices for the stay). */
    private Xml hotel(Xml x, Hotel h, LocalDate[] stay, boolean full) {
        double[] st = stats(h);
        Place d = districts.get(h.districtId), a = areas.get(h.areaId);
        x.el("HotelId", h.id).el("HotelName", h.name).el("Summary", h.summary).el("RecommendCount", (int) st[0])
                .el("NotRecommendCount", (int) st[1]).el("TotalScore", score(st)).el("HotelLevel", h.level)
                .el("SelfLevel", h.self).el("Price", money(hotelPrice(h, stay == null ? today() : stay[0])))
                .el("ActivityInfo", h.activity).el("IsSupportOnlinePay", h.onlinePay)
                .el("Picture", h.pictures.isEmpty() ? "" : pic(h.pictures.get(0)[0])).el("Address", h.address)
                .el("Distract", d == null ? "" : d.name).el("BusinessArea", a == null ? "" : a.name)
                .el("Longitude", h.lon).el("Latitude", h.lat).el("Rooms", h.rooms).el("ForePhone", h.phone)
                .el("OpenTime", h.openYear).el("CheckOutTime", h.checkOut);
        if (full) {
            x.open("HotelPictureInfo");
            for (String[] p : h.pictures)
                x.open("TXHPictureInfo").el("PictureAddress", pic(p[0])).el("Remark", p.length > 1 ? p[1] : h.name).close("TXHPictureInfo");
            x.close("HotelPictureInfo").open("HotelRoomInfo");
            for (Room r : h.roomList) room(x.open("TXHRoomInfo"), r, stay).close("TXHRoomInfo");
            x.close("HotelRoomInfo");
        }
        return x;
    }

    /** R: a room type; with a stay it carries the nightly Prices and the Beds. */
    private Xml room(Xml x, Room r, LocalDate[] stay) {
        LocalDate first = stay == null ? today() : stay[0];
        String beds = r.beds.stream().map(b -> b[0] + " " + b[2] + "米").collect(Collectors.joining("/"));
        x.el("RoomId", r.id).el("RoomTypeName", r.name).el("PictureAddress", r.hotel == null ? "" : pic("room" + r.id))
                .el("Area", r.area).el("BedsString", beds).el("Floors", r.floors).el("AddBedPrice", r.addBed)
                .el("SmokeFloor", r.smoke).el("BreakfastCondition", r.breakfast).el("NetCondition", r.net)
                .el("UserFlag", r.bookable).el("BookPrice", money(nightly(r, first)));
        if (stay != null) {
            x.open("Prices");
            for (LocalDate d = stay[0]; d.isBefore(stay[1]); d = d.plusDays(1)) {
                double p = nightly(r, d);
                x.open("TXHPriceDaily").el("DateToday", d.format(DAY)).el("StickerPrice", money(Math.round(p * 1.5)))
                        .el("ReservationPrice", money(p)).el("CommissionPrice", money(p * 0.9))
                        .el("CommissionPriceWithoutTax", money(p * 0.85)).el("NetCondition", r.net)
                        .el("BreakfastCondition", r.breakfast)
                        .el("DateStr", d.format(DateTimeFormatter.ofPattern("MM月dd日 E", Locale.CHINA))).close("TXHPriceDaily");
            }
            x.close("Prices").open("Beds");
            for (String[] b : r.beds) x.open("TXHBed").el("BedType", b[0]).el("BedLength", b[1]).el("BedWidth", b[2]).close("TXHBed");
            x.close("Beds");
        }
        x.open("HotelInfo");
        hotel(x, r.hotel == null ? new Hotel() : r.hotel, stay, false);
        return x.close("HotelInfo");
    }

    /** O: an order; null gives the fields every reply must carry, without the details. */
    private Xml order(Xml x, Order o) {
        Order b = o == null ? new Order() : o;
        x.el("OrderId", b.id).el("RoomTypeId", o == null ? 0 : o.room.id).el("OrderHotelId", o == null ? 0 : o.room.hotel.id)
                .el("UserId", b.userId).el("OrderCode", b.code).el("RoomCount", b.count).el("ConfirmedMethod", b.confirmed)
                .el("PayType", b.payType);
        if (o != null) {
            String state = Arrays.stream(ORDER_STATES).filter(s -> s[0].equals(o.state)).map(s -> s[1]).findFirst().orElse(o.state);
            x.el("CheckInDate", o.in.format(DAY)).el("CheckOutDate", o.out.format(DAY)).el("FirstDateToHotel", o.first)
                    .el("LatestDateToHotel", o.latest).el("OrderDate", o.ordered.format(STAMP)).el("Contector", o.contact)
                    .el("Mobile", o.mobile).el("Tel", o.tel).el("Fax", o.fax).el("Email", o.email).el("TotalPrice", money(o.total))
                    .el("ActuallyPrice", money(o.total)).el("Requirement", o.requirement).el("CheckInPeopleName", o.guests)
                    .el("CheckInBedTypeName", o.bedType).el("OrderStatus", state).el("PayStatus", o.payStatus)
                    .el("OrderMethod", o.method);
        }
        x.open("RoomInfo");
        room(x, o == null ? blankRoom() : o.room, o == null ? null : new LocalDate[] {o.in, o.out});
        return x.close("RoomInfo");
    }

    /** F: a flight on a date; cabin >= 0 puts that cabin first (GetFlightInfo), else cabins by price. */
    private Xml flight(Xml x, int index, LocalDate date, int cabin) {
        Flight f = flights.get(index);
        double full = f.cabins.stream().filter(c -> c[0].equals("Y")).mapToDouble(c -> d(c[1])).findFirst()
                .orElse(f.cabins.stream().mapToDouble(c -> d(c[1])).max().orElse(1));
        x.el("CompanyName", f.company).el("CompanyCode", f.companyCode).el("FlightType", f.plane).el("FlightCode", f.code)
                .el("TakeOffTime", f.takeOff).el("LadingTime", f.landing).el("ArriveTime", date.plusDays(f.addDays).format(DASHED))
                .el("DepartTime", date.format(DASHED)).el("DepartPortName", f.departPort).el("ArrivePortName", f.arrivePort)
                .el("StopInfo", f.stops).el("Meal", f.meal).el("BuildingFee", money(f.buildingFee)).el("OilTax", money(f.oilTax))
                .el("SectorDistance", f.distance).el("Remark", "航程约" + f.distance + "公里").open("SpaceList");
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < f.cabins.size(); i++) order.add(i);
        order.sort(Comparator.comparing((Integer i) -> i != cabin).thenComparingDouble(i -> d(f.cabins.get(i)[1])));
        for (int i : order) {
            String[] c = f.cabins.get(i);
            double price = d(c[1]);
            boolean discounted = price < full;
            String cls = "FAP".contains(c[0]) ? "头等舱" : "CJD".contains(c[0]) ? "公务舱" : "经济舱";
            x.open("TXAirFlightSpace").el("FlightId", Long.parseLong(date.format(DAY)) * 10000 + index * 100L + i)
                    .el("SpaceName", c[0]).el("SpacePrice", money(price)).el("AirLineInfo", cls)
                    .el("AdultPrice", money(price + f.buildingFee + f.oilTax)).el("ChlidPrice", money(Math.round(price / 2) + f.oilTax / 2))
                    .el("InfatPrice", money(Math.round(price / 10))).el("DiscountNum", Math.min(100, Math.round(price * 100 / full)))
                    .el("Discount", discounted ? money(Math.round(price * 100 / full) / 10.0) + "折" : "")
                    .el("Remark", discounted ? "不得签转，退票收取20%手续费" : "可免费签转和退票").el("StrainDegree", c[2])
                    .close("TXAirFlightSpace");
        }
        return x.close("SpaceList");
    }

    private static Xml blankFlight(Xml x) {
        for (String n : List.of("CompanyName", "CompanyCode", "FlightType", "FlightCode", "TakeOffTime", "LadingTime", "ArriveTime",
                "DepartTime", "DepartPortName", "ArrivePortName", "StopInfo", "Meal")) x.el(n, "");
        return x.el("BuildingFee", 0).el("OilTax", 0).el("SectorDistance", 0).el("Remark", "").open("SpaceList").close("SpaceList");
    }

    // ------------------------------------------------------------------ helpers

    private Order newOrder(User u, Room r, LocalDate in, LocalDate out, int count, LocalDateTime when) {
        Order o = new Order();
        o.id = nextOrder++; o.userId = u.id; o.room = r; o.in = in; o.out = out; o.count = count; o.ordered = when;
        o.code = "H" + when.format(DAY) + o.id; o.first = in.format(DAY) + "140000"; o.latest = in.format(DAY) + "180000";
        o.bedType = r.beds.get(0)[0]; o.state = "CustomerAccessing"; o.method = "手机客户端"; o.email = u.email;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) o.total += nightly(r, d) * count;
        orders.put(o.id, o);
        return o;
    }

    private List<Order> ordersOf(long userId) {
        return orders.values().stream().filter(o -> o.userId == userId)
                .sorted(Comparator.comparing((Order o) -> o.ordered).thenComparingLong(o -> o.id).reversed()).collect(Collectors.toList());
    }

    private void addCollect(long userId, int hotelId) {
        Collect c = new Collect(); c.id = nextCollect++; c.userId = userId; c.hotelId = hotelId; c.date = now().format(STAMP);
        collects.put(c.id, c);
    }

    private User userByName(String name) {
        return users.values().stream().filter(u -> u.name.equals(name)).findFirst().orElse(null);
    }

    private static User blankUser(String name) {
        User u = new User(); u.name = name; u.password = ""; u.mobile = ""; u.email = ""; u.vip = "";
        return u;
    }

    private static Room blankRoom() { return new Room(); }

    private City city(int id, String code) {
        City c = cities.get(id);
        return c != null ? c : cities.values().stream().filter(x -> x.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** A night costs the room's price, 20% more on Friday and Saturday nights. */
    private static double nightly(Room r, LocalDate d) {
        boolean weekend = d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY;
        return Math.round(r.price * (weekend ? 1.2 : 1));
    }

    /** The hotel's "from" price: its cheapest bookable room on the first night. */
    private static double hotelPrice(Hotel h, LocalDate first) {
        return h.roomList.stream().filter(r -> r.bookable).mapToDouble(r -> nightly(r, first)).min()
                .orElse(h.roomList.stream().mapToDouble(r -> nightly(r, first)).min().orElse(0));
    }

    /** PriceAreas, the index of R.array.price: 0 any, 1 up to 150, 2 151-300, 3 301-500, 4 501-800, 5 above 800. */
    private static boolean inPriceArea(double price, int area) {
        double[] bounds = {0, 150, 300, 500, 800, Double.MAX_VALUE};
        return area <= 0 || area > 5 || (price > (area == 1 ? -1 : bounds[area - 1]) && price <= bounds[area]);
    }

    private static int star(Hotel h) { return h.level > 0 ? h.level : h.self; }

    /** {recommend count, not-recommend count, average score out of 5}. */
    private double[] stats(Hotel h) {
        double rec = 0, not = 0, sum = 0;
        for (Comment c : comments) if (c.hotelId == h.id) {
            if (c.recommend) rec++; else not++;
            sum += (c.hygiene + c.service + c.equipment + c.environment) / 4.0;
        }
        return new double[] {rec, not, rec + not == 0 ? 0 : sum / (rec + not)};
    }

    private static String score(double[] stats) { return String.format(Locale.ROOT, "%.1f", stats[2]); }

    private static int score5(int v) { return Math.max(1, Math.min(5, v)); }

    /** Check-in and check-out from yyyyMMdd[HHmmss] texts; missing ones default to today and the day after check-in. */
    private static LocalDate[] stay(String in, String out) {
        LocalDate a = day(in), b = day(out);
        if (a == null) a = today();
        if (b == null && (out == null || out.isEmpty())) b = a.plusDays(1);
        return new LocalDate[] {a, b};
    }

    private static String stayError(LocalDate[] stay) {
        if (stay[1] == null) return "离店日期无效";
        if (stay[0].isBefore(today())) return "入住日期不能早于今天";
        if (!stay[1].isAfter(stay[0])) return "离店日期必须晚于入住日期";
        return ChronoUnit.DAYS.between(stay[0], stay[1]) > 30 ? "入住时间不能超过30天" : null;
    }

    static LocalDate day(String s) {
        try {
            return s == null || s.length() < 8 ? null : LocalDate.parse(s.substring(0, 8), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate today() { return LocalDate.now(ZONE); }

    static LocalDateTime now() { return LocalDateTime.now(ZONE).withNano(0); }

    private static <T> List<T> page(List<T> all, int index, int size) {
        if (size <= 0) size = 10;
        int from = (Math.max(index, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private String pic(String name) { return base + "/pic/" + name + ".png"; }

    /** 138****8000 for a mobile number, d***@example.com for an e-mail address. */
    private static String mask(String s) {
        int at = s.indexOf('@');
        if (at > 0) return s.charAt(0) + "***" + s.substring(at);
        return s.length() <= 7 ? s : s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static int i(String s) { return Integer.parseInt(s.trim()); }

    private static double d(String s) { return Double.parseDouble(s.trim()); }

    private static Double dbl(String s) {
        try {
            return s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One request element (the method or a nested parameter), read by local names; nil elements read as missing. */
    static final class Req {
        private final Element el;

        Req(Element el) { this.el = el; }

        private Element child(String name) {
            if (el == null) return null;
            for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element e && local(e.getNodeName()).equals(name) && !nil(e)) return e;
            return null;
        }

        /** The trimmed text, "" when missing or nil. */
        String str(String name) { return raw(name).trim(); }

        /** The text as sent, "" when missing or nil. */
        String raw(String name) { Element e = child(name); return e == null ? "" : e.getTextContent(); }

        int num(String name, int def) { long v = lng(name, def); return (int) v; }

        long lng(String name, long def) {
            try {
                return Long.parseLong(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Req obj(String name) { return new Req(child(name)); }

        static String local(String name) { return name.substring(name.indexOf(':') + 1); }

        private static boolean nil(Element e) {
            NamedNodeMap attrs = e.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                String n = local(attrs.item(i).getNodeName());
                if ((n.equals("nil") || n.equals("null")) && attrs.item(i).getNodeValue().trim().matches("true|1")) return true;
            }
            return false;
        }
    }

    /** Compact XML: no whitespace, no xsi attributes, empty values as {@code <X/>}. */
    static final class Xml {
        private final StringBuilder sb = new StringBuilder();

        Xml el(String name, Object value) {
            String v = value == null ? "" : value.toString();
            if (v.isEmpty()) sb.append('<').append(name).append("/>");
            else sb.append('<').append(name).append('>').append(esc(v)).append("</").append(name).append('>');
            return this;
        }

        Xml open(String name) { sb.append('<').append(name).append('>'); return this; }

        Xml close(String name) { sb.append("</").append(name).append('>'); return this; }

        Xml status(int code, String message) { return el("ResCode", code).el("Message", message); }

        static String esc(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        }

        @Override
        public String toString() { return sb.toString(); }
    }
}
