// Part of the backend stand-in (see StandInServer): the SOAP 1.1 operations the app calls, answered from in-memory
// state. Each answer is <op>Response in the service's namespace with unqualified children named as the app's
// models read them; errors are SOAP faults (HTTP 500) with the texts the app matches.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {

    private static final String LOYALTY = "http://loyalty.server.example/";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter RECEIPT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Seed dates are relative to today: "-7d", "+30d". */
    private static final Pattern RELATIVE_DATE = Pattern.compile("[+-]\\d+d");
    private static final int MAX_PIN_FAILURES = 3;
    private static final Set<String> PAYMENT = Set.of("getAllPaymentPartnerships", "getAllRegisteredPaymentProviderTenders",
            "getPaymentSettings", "initializePaymentPIN", "registerPaymentProviderTender", "deregisterPaymentProviderTender",
            "requestShoppingCancelToken");

    static final class Fault extends RuntimeException {
        final String exception;
        final String detail;

        Fault(String exception, String message, String detail) {
            super(message);
            this.exception = exception;
            this.detail = detail;
        }
    }

    private static final class App {
        final String password;
        final Account account;

        App(String password, Account account) {
            this.password = password;
            this.account = account;
        }
    }

    private static final class Account {
        final int id;
        final JsonObject user;
        final Map<String, Boolean> active = new HashMap<>();
        final Set<String> visited = new HashSet<>();
        final List<JsonObject> codeObjects = new ArrayList<>();
        final Set<Integer> favourites = new HashSet<>();
        final Set<String> canceled = new HashSet<>();
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> tenders = new ArrayList<>();
        JsonObject germanyCard;
        int germanyCardId;
        String pushToken;
        String pin;
        int pinFailures;

        Account(int id, JsonObject user) {
            this.id = id;
            this.user = user;
        }
    }

    private final JsonObject seed;
    private final String base;
    private final Map<String, App> apps = new HashMap<>();
    private final Map<String, Account> registered = new HashMap<>();
    private final Map<String, String> creationTokens = new HashMap<>();
    private int nextId = 20000;

    Soap(StandInServer server) {
        this.seed = server.seed;
        this.base = server.base();
    }

    StandInServer.Reply handle(String authorization, byte[] body) {
        Element op;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            op = first(first(envelope, "Body"), null);
            if (op == null) {
                throw new IllegalArgumentException("no SOAP Body");
            }
        } catch (Exception e) {
            return fault("http://schemas.xmlsoap.org/soap/envelope/", new Fault("ClientException", "Unreadable SOAP request: " + e, ""));
        }
        String ns = op.getNamespaceURI(), name = op.getLocalName();
        try {
            JsonObject result = call(ns, name, op, authorization);
            StringBuilder xml = new StringBuilder("<ns2:").append(name).append("Response xmlns:ns2=\"").append(ns).append("\">");
            result.entrySet().forEach(e -> write(xml, e.getKey(), e.getValue()));
            return envelope(200, xml.append("</ns2:").append(name).append("Response>").toString());
        } catch (Fault f) {
            return fault(ns, f);
        } catch (RuntimeException e) {
            return fault(ns, new Fault("ClientException", "Unusable SOAP request: " + e, ""));
        }
    }

    private JsonObject call(String ns, String op, Element in, String authorization) {
        switch (op) {
            case "registerMobileApplicationForAnonymousUser":
                return registration(new Account(nextId++, null));
            case "getMobileDevicesForRegisteredUser":
                return list("mobileDevice", login(in).devices);
            case "registerMobileDeviceForRegisteredUser":
                return registerDevice(login(in), in);
            case "registerMobileApplicationForRegisteredUser": {
                Account account = login(in);
                int device = number(in, "mobileDeviceId");
                if (account.devices.stream().noneMatch(d -> d.get("id").getAsInt() == device)) {
                    throw fault("MobileDeviceNotFoundException", "Mobile device " + device + " is not registered for this user!");
                }
                return registration(account);
            }
            case "checkMobileApplicationRegistrationLogin":
                app(text(in, "registrationUsername"), text(in, "registrationPassword"));
                return new JsonObject();
            case "registerUser":
                return registerUser(first(in, "user"));
            default:
        }
        Account me = authenticate(authorization);
        switch (op) {
            case "notifyPostLogin":
            case "notifyRetailerFlyerVisited":
                return new JsonObject();
            case "getVPRegistrationOptions":
                return wrap("options", options(registered(me)));
            case "getUserInformation":
                return wrap("userInformation", userInformation(me));
            case "getSubscribedRetailerCountries":
                return wrap("retailerCountry", LOYALTY.equals(ns) ? loyaltyCountry(me) : seed.getAsJsonObject("retailerCountry"));
            case "getP":
                return wrap("p", points(me, number(in, "clcid")));
            case "gAC":
                card(me, number(in, "clcid"));
                return coupons(me, in, false);
            case "gGCs":
                card(me, number(in, "clcid"));
                return coupons(me, in, true);
            case "getPointTransactions":
                card(me, number(in, "customerLoyaltyCardId"));
                return wrap("transactions", page("transaction", me.user == null ? new JsonArray() : me.user.getAsJsonArray("transactions"), in));
            case "makeLoyaltyCouponInstancesActive":
                return activate(me, texts(in, "loyaltyCouponId"), false, bool(in, "active"));
            case "makeLoyaltyVoucherInstancesActive":
                return activate(me, texts(in, "loyaltyVoucherId"), true, bool(in, "active"));
            case "viewCouponByActivationCode":
                return wrap("coupon", view(me, actionCode(text(in, "activationCode"), "LoyaltyCoupon").getAsJsonObject("object"), false));
            case "viewVoucherByActivationCode":
                return wrap("giftCertificate", view(me, actionCode(text(in, "activationCode"), "LoyaltyVoucher").getAsJsonObject("object"), true));
            case "activateCouponInstanceFromCreationToken":
                return wrap("coupon", redeem(me, text(in, "creationToken"), false));
            case "activateVoucherInstanceFromCreationToken":
                return wrap("giftCertificate", redeem(me, text(in, "creationToken"), true));
            case "registerCustomerLoyaltyCard":
                return wrap("customerLoyaltyCardId", new JsonPrimitive(registerCard(me, in)));
            case "deregisterCustomerLoyaltyCard":
                card(me, number(in, "customerLoyaltyCardId"));
                if (me.germanyCard == null || me.germanyCardId != number(in, "customerLoyaltyCardId")) {
                    throw fault("LoyaltyCardException", "The default customer loyalty card cannot be deregistered!");
                }
                me.germanyCard = null;
                return new JsonObject();
            case "notifyCouponsVisited":
                texts(in, "couponId").forEach(id -> me.visited.add("c" + id));
                return new JsonObject();
            case "notifyGiftCertificatesVisited":
                texts(in, "giftCertificateId").forEach(id -> me.visited.add("g" + id));
                return new JsonObject();
            case "requestActivationCodeUsage":
                return wrap("activationCodeUsageResponse", codeUsage(in));
            case "findRetailerShopsByCoordinateMultipleCountries":
            case "findRetailerShopsMultipleCountries":
                return findShops(in);
            case "getRetailerShopsById": {
                checkCountry(in);
                JsonArray shops = new JsonArray();
                texts(in, "retailerShopId").forEach(id -> shops.add(shop(Integer.parseInt(id))));
                return wrap("retailerShop", shops);
            }
            case "shopAddedToFavorites":
                texts(in, "shopId").forEach(id -> me.favourites.add(shop(Integer.parseInt(id)).get("id").getAsInt()));
                return new JsonObject();
            case "shopRemovedFromFavorites":
                texts(in, "shopId").forEach(id -> me.favourites.remove(Integer.valueOf(id)));
                return new JsonObject();
            case "getAllReceipts": {
                JsonArray receipts = new JsonArray();
                receipts(me).forEach(r -> receipts.add(receipt(me, r, false)));
                return wrap("receipts", page("receipts", receipts, in));
            }
            case "getFormattedReceipt":
                return wrap("formattedReceipt", receipt(me, receipt(me, number(in, "receiptId")), true));
            case "enablePushNotification":
                me.pushToken = required(in, "deviceToken");
                return new JsonObject();
            case "disablePushNotification":
                me.pushToken = null;
                return new JsonObject();
            case "requestShoppingToken": {
                boolean payment = first(in, "mobilePaymentProviderTenderRegistrationRequirement") != null;
                return wrap("shoppingToken", shoppingToken(payment ? registered(me) : me, in, payment));
            }
            default:
        }
        if (!PAYMENT.contains(op)) {
            throw fault("UnsupportedOperationException", "Operation " + op + " is not answered by the stand-in backend");
        }
        return payment(registered(me), op, in);
    }

    private JsonObject payment(Account me, String op, Element in) {
        switch (op) {
            case "getAllPaymentPartnerships":
                return wrap("paymentPartnerships", wrap("paymentPartnership", seed.getAsJsonArray("paymentPartnerships")));
            case "getAllRegisteredPaymentProviderTenders":
                return wrap("paymentProviderTenderRegistrations", list("paymentProviderTenderRegistration", me.tenders));
            case "getPaymentSettings":
                return wrap("paymentSettings", paymentSettings(me));
            case "initializePaymentPIN":
                me.pin = required(in, "paymentPIN");
                me.pinFailures = 0;
                return wrap("paymentSettings", paymentSettings(me));
            case "registerPaymentProviderTender":
                return wrap("paymentProviderTenderRegistration", registerTender(me, in));
            case "deregisterPaymentProviderTender": {
                String provider = required(in, "paymentProvider");
                JsonObject tender = me.tenders.stream().filter(t -> t.get("paymentProvider").getAsString().equals(provider))
                        .findFirst().orElseThrow(() -> fault("PaymentProviderTenderNotFoundException",
                                "Payment provider tender registration for " + provider + " was not found!"));
                me.tenders.remove(tender);
                JsonObject removed = new JsonObject();
                removed.add("identifier", tender.get("userIdentifier"));
                removed.addProperty("removed", now(0));
                return wrap("paymentProviderTenderDeregistrationResponse", removed);
            }
            case "requestShoppingCancelToken": {
                String id = text(in, "receiptId") != null ? text(in, "receiptId") : required(in, "retailerPOSTransactionId");
                JsonObject receipt = receipt(me, Integer.parseInt(id));
                if (!paidWithApp(receipt) || !me.canceled.add(id)) {
                    throw fault("ReceiptCancelException", "Receipt " + id + " was not paid with the app or is already canceled!");
                }
                return wrap("shoppingCancelToken", token());
            }
            default:
                throw new IllegalStateException(op);
        }
    }

    // --- registration and login

    private JsonObject registration(Account account) {
        String username = (account.user == null ? "AN" : "RU") + nextId++;
        String password = UUID.randomUUID().toString();
        apps.put(username, new App(password, account));
        JsonObject registration = new JsonObject();
        registration.addProperty("username", username);
        registration.addProperty("password", password);
        registration.addProperty("userId", account.id);
        registration.addProperty("registrationId", nextId++);
        return wrap("registrationResponse", registration);
    }

    private Account login(Element in) {
        String email = text(in, "portalUsername"), password = text(in, "portalPassword");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("email").getAsString().equalsIgnoreCase(email) && u.get("password").getAsString().equals(password)) {
                if (u.has("activationId")) {
                    throw fault("UserNotActivatedException", "UNACTIVATED_ACCOUNT: the user account " + email + " is not activated yet!");
                }
                return registered.computeIfAbsent(u.get("email").getAsString(), e -> new Account(nextId++, u));
            }
        }
        throw fault("LoginFailedException", "Login failed! Wrong username or password.");
    }

    /** A new account, not activated yet: its activation link is printed instead of mailed. An e-mail in use is an invalid input. */
    private JsonObject registerUser(Element user) {
        String email = required(user, "email");
        if (strings(seed.getAsJsonArray("users"), "email").stream().anyMatch(email::equalsIgnoreCase)) {
            JsonObject invalid = new JsonObject();
            invalid.addProperty("key", "user.email");
            invalid.addProperty("type", "NONUNIQUE");
            return wrap("registrationResponse", wrap("invalidInputItems", wrap("item", invalid)));
        }
        JsonObject u = new JsonObject();
        for (String key : new String[]{"email", "password", "title", "firstName", "lastName"}) {
            u.addProperty(key, required(user, key));
        }
        u.addProperty("points", 0);
        u.addProperty("status", "FAVORITE");
        u.addProperty("statusEnding", LocalDate.now(StandInServer.BERLIN).plusYears(1).toString());
        u.add("transactions", new JsonArray());
        u.add("receipts", new JsonArray());
        u.addProperty("activationId", UUID.randomUUID().toString().replace("-", ""));
        seed.getAsJsonArray("users").add(u);
        System.out.println("[stand-in] E-mail to " + email + ": " + base + "/portal/activation?id=" + u.get("activationId").getAsString());
        return wrap("registrationResponse", new JsonObject());
    }

    /** Activates the account of that activation link; its e-mail, or null for an unknown link. */
    String activate(String activationId) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (user.getAsJsonObject().has("activationId") && user.getAsJsonObject().get("activationId").getAsString().equals(activationId)) {
                user.getAsJsonObject().remove("activationId");
                return user.getAsJsonObject().get("email").getAsString();
            }
        }
        return null;
    }

    private JsonObject registerDevice(Account account, Element in) {
        String serial = required(in, "serialNumber");
        JsonObject device = account.devices.stream().filter(d -> d.get("serialNumber").getAsString().equals(serial))
                .findFirst().orElse(null);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", nextId++);
            device.addProperty("name", text(in, "phoneName") == null ? "Smartphone" : text(in, "phoneName"));
            device.addProperty("serialNumber", serial);
            account.devices.add(device);
        }
        return wrap("mobileDeviceRegistrationResponse", wrap("mobileDeviceId", device.get("id")));
    }

    private App app(String username, String password) {
        App app = username == null ? null : apps.get(username);
        if (app == null || !app.password.equals(password)) {
            throw fault("AuthenticationException", "AUTHENTICATION_FAILED: unknown mobile application registration");
        }
        return app;
    }

    private Account authenticate(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            throw fault("AuthenticationException", "AUTHENTICATION_FAILED: Basic authentication required");
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        return app(credentials[0], credentials.length > 1 ? credentials[1] : "").account;
    }

    private static Account registered(Account me) {
        if (me.user == null) {
            throw fault("AccessDeniedException", "Access for client = SERVER_MOBILE denied: the user is not registered");
        }
        return me;
    }

    private static JsonObject options(Account me) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"email", "title", "firstName", "lastName"}) {
            user.add(key, me.user.get(key));
        }
        JsonObject options = wrap("user", user);
        options.addProperty("paymentClearance", true);
        return options;
    }

    private JsonObject userInformation(Account me) {
        JsonArray elements = new JsonArray();
        if (me.user != null) {
            elements.add(metaData("RALDETEC_POINTS", me.user.get("points").getAsString()));
            elements.add(metaData("RALDETEC_STATUS", me.user.get("status").getAsString()));
            elements.add(metaData("RALDETEC_STATUSENDING", me.user.get("statusEnding").getAsString()));
        }
        return wrap("metaDataElements", wrap("metaDataElement", elements));
    }

    private JsonObject metaData(String key, String value) {
        JsonObject element = new JsonObject();
        element.add("retailerCountryId", seed.getAsJsonObject("retailerCountry").get("id"));
        element.addProperty("key", key);
        element.addProperty("value", value);
        return element;
    }

    // --- loyalty: cards, points, coupons and gift certificates

    private JsonObject loyaltyCountry(Account me) {
        JsonObject country = seed.getAsJsonObject("retailerCountry").deepCopy();
        JsonObject own = new JsonObject();
        own.add("id", country.get("id"));
        own.addProperty("identifier", "RALDETEC");
        own.add("name", country.get("retailerName"));
        own.add("customerLoyaltyCard", loyaltyCard(me.id, me.user == null ? 0 : me.user.get("points").getAsInt(), me.user));
        JsonArray programs = new JsonArray();
        programs.add(own);
        JsonObject germany = seed.getAsJsonObject("deutschlandCardProgram").deepCopy();
        if (me.germanyCard != null) {
            germany.add("customerLoyaltyCard", loyaltyCard(me.germanyCardId, me.germanyCard.get("points").getAsInt(), me.user));
        }
        programs.add(germany);
        country.add("bonusPrograms", wrap("bonusProgram", programs));
        return country;
    }

    private static JsonObject loyaltyCard(int id, int points, JsonObject user) {
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("pointsCount", points);
        card.addProperty("type", user == null ? "ANONYMOUS" : "REGISTERED");
        return card;
    }

    private void card(Account me, int cardId) {
        if (cardId != me.id && (me.germanyCard == null || cardId != me.germanyCardId)) {
            throw fault("LoyaltyCardNotFoundException", "Customer loyalty card [cardId = " + cardId + "] was not found!");
        }
    }

    private JsonObject points(Account me, int cardId) {
        card(me, cardId);
        JsonObject points = new JsonObject();
        points.addProperty("points", cardId == me.id ? (me.user == null ? 0 : me.user.get("points").getAsInt())
                : me.germanyCard.get("points").getAsInt());
        points.addProperty("pointsPerEuro", 1);
        points.addProperty("lastUpdate", now(0));
        return points;
    }

    private int registerCard(Account me, Element in) {
        String number = required(in, "cardNumber"), zip = text(in, "zipCode"), birthday = text(in, "birthday");
        if (Stream.concat(registered.values().stream(), apps.values().stream().map(a -> a.account)).anyMatch(a -> a != me
                && a.germanyCard != null && a.germanyCard.get("cardNumber").getAsString().equals(number))) {
            throw fault("LoyaltyCardRegistrationException", "Loyalty card " + number + " could not be registered: it is linked to another user!");
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", number);
        card.addProperty("points", 0);
        for (JsonElement seeded : seed.getAsJsonArray("loyaltyCards")) {
            JsonObject c = seeded.getAsJsonObject();
            if (c.get("cardNumber").getAsString().equals(number)) {
                card = c.get("zipCode").getAsString().equals(zip)
                        && (birthday == null || birthday.startsWith(c.get("birthday").getAsString())) ? c : null;
            }
        }
        if (card == null) {
            throw fault("LoyaltyCardRegistrationException", "Loyalty card " + number + " could not be registered: card number, zip code or birthday do not match!");
        }
        me.germanyCard = card;
        me.germanyCardId = nextId++;
        return me.germanyCardId;
    }

    /** The coupons (or gift certificates) valid in the shops the request names, with this account's status. */
    private JsonObject coupons(Account me, Element in, boolean vouchers) {
        Set<String> shops = new HashSet<>(texts(in, "retailerShopId"));
        String current = text(in, "currentShopId");
        if (current != null) {
            shops.add(current);
        }
        shops.removeIf(id -> !strings(seed.getAsJsonArray("shops"), "id").contains(id));
        JsonArray result = new JsonArray();
        for (JsonObject object : objects(me, vouchers)) {
            List<String> valid = strings(object.getAsJsonObject("retailerShopIds").getAsJsonArray("retailerShopId"), null);
            if (shops.isEmpty() || valid.stream().anyMatch(shops::contains)) {
                result.add(view(me, object, vouchers));
            }
        }
        return wrap(vouchers ? "gc" : "c", result);
    }

    private List<JsonObject> objects(Account me, boolean vouchers) {
        List<JsonObject> objects = new ArrayList<>();
        seed.getAsJsonArray(vouchers ? "giftCertificates" : "coupons").forEach(o -> objects.add(o.getAsJsonObject()));
        me.codeObjects.stream().filter(o -> o.has("title") == vouchers).forEach(objects::add);
        return objects;
    }

    private JsonObject view(Account me, JsonObject object, boolean voucher) {
        JsonObject view = object.deepCopy();
        String key = (voucher ? "g" : "c") + object.get("id").getAsString();
        boolean active = !object.get("userActivationEnabled").getAsBoolean() || me.active.getOrDefault(key, false);
        view.addProperty("status", active ? "READY" : "INACTIVE");
        view.addProperty(voucher ? "new" : "in", !me.visited.contains(key));
        JsonObject retailer = new JsonObject();
        retailer.add("id", seed.getAsJsonObject("retailerCountry").get("id"));
        retailer.add("n", seed.getAsJsonObject("retailerCountry").get("retailerName"));
        retailer.addProperty("countryCode", "DE");
        view.add(voucher ? "retailer" : "r", retailer);
        view.addProperty(voucher ? "clcid" : "siid", voucher ? me.id : object.get("id").getAsInt());
        return view;
    }

    private JsonObject activate(Account me, List<String> ids, boolean vouchers, boolean active) {
        for (String id : ids) {
            JsonObject object = objects(me, vouchers).stream().filter(o -> o.get("id").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> fault("LoyaltyCouponNotFoundException", "Loyalty " + (vouchers ? "voucher" : "coupon")
                            + " [couponId = " + id + "] was not found!"));
            if (!object.get("userActivationEnabled").getAsBoolean()) {
                throw fault("LoyaltyCouponActivationException", "Loyalty " + (vouchers ? "voucher" : "coupon")
                        + " [couponId = " + id + "] is activated automatically!");
            }
            me.active.put((vouchers ? "g" : "c") + id, active);
        }
        return new JsonObject();
    }

    // --- action codes

    /** The action code of that type (any type if null), with the faults VPExceptionParser tells apart. */
    private JsonObject actionCode(String code, String objectType) {
        if (code == null) {
            throw fault("IllegalArgumentException", "String argument objectIdentifier cannot be empty!");
        }
        for (JsonElement c : seed.getAsJsonArray("actionCodes")) {
            JsonObject actionCode = c.getAsJsonObject();
            if (actionCode.get("code").getAsString().equalsIgnoreCase(code)
                    && (objectType == null || actionCode.get("objectType").getAsString().equals(objectType))) {
                return actionCode;
            }
        }
        if (objectType == null) {
            throw fault("ActivationCodeNotFoundException", "Activation code with objectCreationToken = " + code + " was not found!");
        }
        throw fault("LoyaltyCouponNotFoundException", "Loyalty coupon for activation code " + code + " was not found!");
    }

    private JsonObject codeUsage(Element in) {
        checkCountry(in);
        JsonObject actionCode = actionCode(text(in, "activationCode"), null);
        String token = "CT" + UUID.nameUUIDFromBytes(actionCode.get("code").getAsString().getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        creationTokens.put(token, actionCode.get("code").getAsString());
        JsonObject usage = new JsonObject();
        usage.add("objectType", actionCode.get("objectType"));
        usage.addProperty("objectCreationToken", token);
        return usage;
    }

    /** Gives this account the action code's coupon or gift certificate, once per account. */
    private JsonObject redeem(Account me, String token, boolean voucher) {
        String code = token == null ? null : creationTokens.get(token);
        if (code == null) {
            throw fault("ActivationCodeNotFoundException", "Activation code with objectCreationToken = " + token + " was not found!");
        }
        JsonObject object = actionCode(code, voucher ? "LoyaltyVoucher" : "LoyaltyCoupon").getAsJsonObject("object");
        if (me.codeObjects.contains(object)) {
            throw fault("LoyaltyCouponMaxUsageException", "Loyalty coupon [couponId = " + object.get("id").getAsString()
                    + ", cardId = " + me.id + "] max usages count exceeded!");
        }
        me.codeObjects.add(object);
        return view(me, object, voucher);
    }

    // --- shops

    private void checkCountry(Element in) {
        String own = seed.getAsJsonObject("retailerCountry").get("id").getAsString();
        for (String id : texts(in, "retailerCountryId")) {
            if (!id.equals(own)) {
                throw fault("RetailerCountryNotFoundException", "Retailer country with id = [brand = MARKTKAUF, retailerCountryId = "
                        + id + "] was not found!");
            }
        }
    }

    private JsonObject shop(int id) {
        for (JsonElement shop : seed.getAsJsonArray("shops")) {
            if (shop.getAsJsonObject().get("id").getAsInt() == id) {
                return shop.getAsJsonObject();
            }
        }
        throw fault("RetailerShopNotFoundException", "Retailer shop with identifier = (retailerShopIds : " + id + ") was not found!");
    }

    /** Shops near a coordinate (nearest first, with their distance in km) or by zip code or place, filtered by metatags. */
    private JsonObject findShops(Element in) {
        String latitude = text(in, "latitude"), longitude = text(in, "longitude"), query = text(in, "zipOrPlace");
        List<String> metatags = texts(in, "metatag");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement s : seed.getAsJsonArray("shops")) {
            JsonObject shop = s.getAsJsonObject().deepCopy();
            if (!strings(shop.getAsJsonObject("capabilities").getAsJsonArray("capability"), "name").containsAll(metatags)) {
                continue;
            }
            if (latitude != null && longitude != null) {
                JsonObject at = shop.getAsJsonObject("coordinate");
                shop.addProperty("distance", BigDecimal.valueOf(km(Double.parseDouble(latitude), Double.parseDouble(longitude),
                        at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble())).setScale(2, java.math.RoundingMode.HALF_UP));
                found.add(shop);
            } else if (query != null && (shop.get("zipCode").getAsString().startsWith(query)
                    || shop.get("location").getAsString().toLowerCase().contains(query.toLowerCase()))) {
                found.add(shop);
            }
        }
        found.sort(Comparator.comparing(shop -> shop.has("distance") ? shop.get("distance").getAsDouble() : 0));
        JsonArray shops = new JsonArray();
        found.forEach(shops::add);
        return wrap("retailerShop", page(null, shops, in));
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // --- receipts

    private static List<JsonObject> receipts(Account me) {
        List<JsonObject> receipts = new ArrayList<>();
        if (me.user != null) {
            me.user.getAsJsonArray("receipts").forEach(r -> receipts.add(r.getAsJsonObject()));
        }
        return receipts;
    }

    private static JsonObject receipt(Account me, int id) {
        return receipts(me).stream().filter(r -> r.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> fault("ReceiptNotFoundException", "Receipt with id = " + id + " was not found!"));
    }

    private static boolean paidWithApp(JsonObject receipt) {
        for (JsonElement tender : receipt.getAsJsonArray("tenders")) {
            if (tender.getAsJsonArray().get(0).getAsString().equals("VALUEPHONE")) {
                return true;
            }
        }
        return false;
    }

    /** A receipt for the list, or formatted with its lines, the header XML the app parses and the points. */
    private JsonObject receipt(Account me, JsonObject seeded, boolean formatted) {
        JsonObject shop = shop(seeded.get("shop").getAsInt());
        BigDecimal paid = BigDecimal.ZERO, saved = BigDecimal.ZERO;
        JsonArray tenders = new JsonArray();
        StringBuilder coupons = new StringBuilder();
        for (JsonElement t : seeded.getAsJsonArray("tenders")) {
            JsonArray tender = t.getAsJsonArray();
            BigDecimal amount = new BigDecimal(tender.get(1).getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("amount", amount);
            item.add("tenderType", tender.get(0));
            item.add("tenderName", tender.get(2));
            tenders.add(item);
            if (tender.get(0).getAsString().equals("COUPON")) {
                saved = saved.add(amount);
                coupons.append("<text>").append(escape(tender.get(2).getAsString())).append("</text><amount>").append(amount).append("</amount>");
            } else {
                paid = paid.add(amount);
            }
        }
        JsonObject receipt = new JsonObject();
        receipt.add("id", seeded.get("id"));
        receipt.add("retailerCountryId", seed.getAsJsonObject("retailerCountry").get("id"));
        receipt.addProperty("dateAndTime", seeded.get("dateAndTime").getAsString());
        receipt.addProperty("sum", paid.add(saved));
        receipt.addProperty("savedAmount", saved);
        receipt.addProperty("paidAmount", paid);
        JsonObject currency = new JsonObject();
        currency.addProperty("symbol", "€");
        currency.addProperty("positionLeft", false);
        receipt.add("currency", currency);
        if (formatted) {
            receipt.add("receiptCancelTransactionId", seeded.get("id"));
            receipt.addProperty("canceled", me.canceled.contains(seeded.get("id").getAsString()));
            receipt.addProperty("header", "<receiptHeader><date>" + date(seeded.get("dateAndTime").getAsString()).format(RECEIPT_DATE)
                    + "</date>" + (coupons.length() == 0 ? "" : "<tenderCoupons>" + coupons + "</tenderCoupons>") + "</receiptHeader>");
            receipt.addProperty("footer", "Vielen Dank für Ihren Einkauf!");
            JsonArray lines = new JsonArray();
            for (JsonElement l : seeded.getAsJsonArray("items")) {
                JsonObject line = new JsonObject();
                line.add("lineType", l.getAsJsonArray().get(0));
                line.add("leftSide", l.getAsJsonArray().get(1));
                line.add("rightSide", l.getAsJsonArray().get(2));
                lines.add(line);
            }
            receipt.add("lineItems", wrap("lineItem", lines));
        } else {
            receipt.add("shopLogoImageId", shop.get("logoImageId"));
        }
        receipt.add("shopName", shop.get("name"));
        receipt.add("shopStreet", shop.get("street"));
        receipt.add("shopCity", shop.get("location"));
        receipt.add("shopZipCode", shop.get("zipCode"));
        receipt.add("retailerName", seed.getAsJsonObject("retailerCountry").get("retailerName"));
        receipt.add("receiptTenders", wrap("receiptTenders", tenders));
        receipt.addProperty("isPdfAvailable", false);
        if (formatted) {
            JsonObject card = new JsonObject();
            card.add("id", seed.getAsJsonObject("retailerCountry").get("id"));
            card.add("points", seeded.get("basePoints"));
            card.add("name", seed.getAsJsonObject("retailerCountry").get("retailerName"));
            receipt.add("loyaltyPoints", wrap("basePoints", wrap("card", card)));
        }
        return receipt;
    }

    // --- payment

    private static JsonObject paymentSettings(Account me) {
        JsonObject settings = new JsonObject();
        settings.addProperty("paymentStatus", me.pinFailures >= MAX_PIN_FAILURES ? "LOCKED_BY_PIN_RULE_VIOLATION"
                : "ENABLED");
        settings.addProperty("paymentAuthenticationFailuresCount", me.pinFailures);
        settings.addProperty("paymentPINSet", me.pin != null);
        return settings;
    }

    private JsonObject registerTender(Account me, Element in) {
        checkCountry(in);
        String provider = required(in, "paymentProvider");
        if (me.tenders.stream().anyMatch(t -> t.get("paymentProvider").getAsString().equals(provider))) {
            throw fault("PaymentProviderTenderRegistrationException", "Payment provider tender " + provider + " is already registered!");
        }
        JsonObject tender = new JsonObject();
        tender.addProperty("paymentProvider", provider);
        tender.addProperty("paymentTender", text(in, "paymentTender") == null ? "BANK_ACCOUNT" : text(in, "paymentTender"));
        tender.addProperty("userIdentifier", text(in, "userIdentifier") == null ? provider + "_1" : text(in, "userIdentifier"));
        tender.add("retailerCountryId", seed.getAsJsonObject("retailerCountry").get("id"));
        tender.addProperty("created", now(0));
        tender.addProperty("modified", now(0));
        tender.addProperty("status", "ENABLED");
        me.tenders.add(tender);
        return tender;
    }

    /** A token to pay (checking the payment PIN when the request carries one) or to redeem in a shop. */
    private JsonObject shoppingToken(Account me, Element in, boolean payment) {
        String shop = text(in, "retailerShopId");
        if (shop != null) {
            shop(Integer.parseInt(shop));
        }
        if (payment) {
            if (me.pinFailures >= MAX_PIN_FAILURES) {
                throw fault("PaymentLockedException", "Payment is locked after " + MAX_PIN_FAILURES + " wrong PINs: PIN RESET required");
            }
            if (me.tenders.isEmpty() || me.pin == null) {
                throw fault("PaymentNotReadyException", "No payment provider tender registered or no payment PIN set!");
            }
            if (!me.pin.equals(text(in, "paymentPIN"))) {
                me.pinFailures++;
                throw new Fault("PaymentPINValidationException", "Invalid payment PIN", "<paymentAuthenticationFailuresCount>"
                        + me.pinFailures + "</paymentAuthenticationFailuresCount>");
            }
            me.pinFailures = 0;
        }
        return token();
    }

    private JsonObject token() {
        JsonObject token = new JsonObject();
        token.addProperty("token", String.format("%08d", nextId++ * 7919 % 100000000));
        token.addProperty("created", now(0));
        token.addProperty("validTill", now(5));
        return token;
    }

    // --- request reading

    /** The first element below (or at) scope with that local name; with name null the first child element. */
    private static Element first(Element scope, String name) {
        if (scope == null) {
            return null;
        }
        if (name == null) {
            for (org.w3c.dom.Node n = scope.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    return (Element) n;
                }
            }
            throw fault("ClientException", "Empty SOAP element " + scope.getLocalName());
        }
        NodeList found = scope.getElementsByTagNameNS("*", name);
        return found.getLength() == 0 ? null : (Element) found.item(0);
    }

    private static List<String> texts(Element scope, String name) {
        List<String> texts = new ArrayList<>();
        NodeList found = scope.getElementsByTagNameNS("*", name);
        for (int i = 0; i < found.getLength(); i++) {
            String text = found.item(i).getTextContent().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    private static String text(Element scope, String name) {
        List<String> texts = texts(scope, name);
        return texts.isEmpty() ? null : texts.get(0);
    }

    private static String required(Element scope, String name) {
        String text = text(scope, name);
        if (text == null) {
            throw fault("IllegalArgumentException", "String argument " + name + " cannot be empty!");
        }
        return text;
    }

    private static int number(Element scope, String name) {
        return Integer.parseInt(required(scope, name));
    }

    private static boolean bool(Element scope, String name) {
        return Boolean.parseBoolean(required(scope, name));
    }

    // --- answer writing

    /** The array's strings, or with member given the strings of that member of its objects. */
    private static List<String> strings(JsonArray array, String member) {
        List<String> strings = new ArrayList<>();
        array.forEach(e -> strings.add((member == null ? e : e.getAsJsonObject().get(member)).getAsString()));
        return strings;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static JsonObject list(String item, List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return wrap(item, array);
    }

    /** The slice of items that the request's offset and limit ask for (limit 0 or less: all), under item if given. */
    private static JsonElement page(String item, JsonArray items, Element in) {
        String offsetText = text(in, "offset"), limitText = text(in, "limit");
        int offset = offsetText == null ? 0 : Math.max(0, Integer.parseInt(offsetText));
        int limit = limitText == null || Integer.parseInt(limitText) <= 0 ? items.size() : Integer.parseInt(limitText);
        JsonArray slice = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) {
            slice.add(items.get(i));
        }
        return item == null ? slice : wrap(item, slice);
    }

    /** JSON as XML: an object's members become child elements, an array repeats the element, "-3d" becomes a date. */
    private static void write(StringBuilder xml, String name, JsonElement value) {
        if (value.isJsonNull()) {
            return;
        }
        if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(v -> write(xml, name, v));
            return;
        }
        xml.append('<').append(name).append('>');
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> write(xml, e.getKey(), e.getValue()));
        } else {
            String text = value.getAsString();
            xml.append(escape(RELATIVE_DATE.matcher(text).matches() ? date(text).format(DATE_TIME) : text));
        }
        xml.append("</").append(name).append('>');
    }

    private static ZonedDateTime date(String relative) {
        return LocalDate.now(StandInServer.BERLIN).plusDays(Integer.parseInt(relative.substring(0, relative.length() - 1)))
                .atTime(10, 0).atZone(StandInServer.BERLIN);
    }

    private static String now(int plusMinutes) {
        return ZonedDateTime.now(StandInServer.BERLIN).plusMinutes(plusMinutes).withNano(0).format(DATE_TIME);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Fault fault(String exception, String message) {
        return new Fault(exception, message, "");
    }

    private static StandInServer.Reply envelope(int status, String body) {
        return StandInServer.Reply.of(status, "text/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body>" + body + "</S:Body></S:Envelope>");
    }

    private static StandInServer.Reply fault(String ns, Fault fault) {
        return envelope(500, "<S:Fault><faultcode>S:Server</faultcode><faultstring>" + escape(fault.getMessage())
                + "</faultstring><detail><ns2:serviceException xmlns:ns2=\"" + ns + "\"><" + fault.exception + "><message>"
                + escape(fault.getMessage()) + "</message>" + fault.detail + "</" + fault.exception
                + "></ns2:serviceException></detail></S:Fault>");
    }
}
