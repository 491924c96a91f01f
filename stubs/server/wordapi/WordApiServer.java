/*
 * Stand-in for the Vocabulary Player backend, NOT the real one. Test scope only.
 * Written from the app's callers (Networking/iRepository, ResponseModel/UserServices and the request
 * models); it keeps users, playlists, learnt words, uploads and payments in memory and does the work itself.
 * HTTPS API on 127.0.0.1:443 (self-signed key in wordapi-server.p12), media (audio, avatars) over plain HTTP on a
 * free port of 127.0.0.1 under the host media.wordapp-api.example; host names come from stubs/hosts.
 * Log: lines "[wordapi] ..." on System.out and appended to target/wordapi.log.
 */
package wordapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.Security;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * All state is static and lasts for the JVM. Once start has run, request handlers read and change
 * the maps only under the STATE lock, because MockWebServer dispatches each connection on its own
 * thread.
 */
public final class WordApiServer {

    private static final String MEDIA_HOST = "media.wordapp-api.example";
    private static final char[] KEYSTORE_PASSWORD = "wordapi".toCharArray();
    /**
     * These two limits drive the playlist rules: a playlist holds at most 20 words, and one random
     * add gives at most 5. Configurable reports both to the app.
     */
    private static final int MAX_WORDS_PER_LESSON = 20, WORDS_PER_RANDOM_ADD = 5;
    private static final long DAY_MS = 86_400_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName());
    /**
     * STATE serializes every handler against the shared maps. LOG only keeps console and file
     * lines in the same order; it is never held together with STATE.
     */
    private static final Object STATE = new Object(), LOG = new Object();
    /**
     * Only these paths reach route; anything else gets 404 before the body is looked at. Names are
     * case-sensitive, so "/userinfo" is not found.
     */
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList("/signup", "/signin", "/forgotpassword",
            "/editprofile", "/UserInfo", "/language", "/Configurable", "/ChangeSettings", "/PlayingSpeed", "/Search",
            "/GetWords", "/GetRandomWords", "/DefaultWords", "/DeleteWord", "/LessonLearnt", "/UpdateLastPlayedDate",
            "/UploadProfilePicture", "/Subscription", "/GenerateToken", "/2checkout", "/MakePayment"));

    /**
     * Read and written only inside the synchronized start, so two threads starting together still
     * start the servers once.
     */
    private static boolean started;
    /**
     * Volatile because a test thread flips it while checkout reads it on a server thread.
     */
    private static volatile boolean paymentApproved;
    /**
     * The free port the OS gave the media server; audioUrl and upload put it into every URL they
     * hand out.
     */
    private static int mediaPort;
    private static byte[] silentMp3;
    private static final List<JsonObject> languages = new ArrayList<>();
    /**
     * Insertion order follows words.json, so search and defaultWords walk the words in file order.
     */
    private static final Map<String, JsonObject> words = new LinkedHashMap<>();     // WordKey -> words.json entry
    /**
     * Position of each word in words.json (0-based); definitions builds stable sense ids from it.
     */
    private static final Map<String, Integer> wordIndex = new HashMap<>();
    private static final Map<String, Account> users = new HashMap<>();            // lower-case email -> account
    /**
     * One-use tokens: generateToken adds them and a successful checkout removes them.
     */
    private static final Set<String> paymentTokens = new HashSet<>();
    /**
     * Uploaded image bytes by random id; media serves them at /avatars/<id>.png.
     */
    private static final Map<String, byte[]> avatars = new HashMap<>();

    /**
     * password stays null for accounts made by a Facebook or Google sign-in, so they can never
     * pass the password check in signIn. playlist and learnt keep insertion order. approvedTx
     * holds checkout transactions that MakePayment has not yet consumed.
     */
    private static final class Account {
        String email, name, password, avatar, mother = "en", learning = "en", theme = "green", dob, gender;
        String roles, flagStatus, lastPlayed;
        int loginType, speed = 30;
        long paidUntil;
        final Set<String> playlist = new LinkedHashSet<>(), learnt = new LinkedHashSet<>(), approvedTx = new HashSet<>();
    }

    private WordApiServer() {
    }

    /** Starts the API (https://127.0.0.1:443) and the media server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        MWS_LOG.setLevel(Level.WARNING);
        // Words and languages are loaded before either server accepts a request, so handlers never
        // see empty tables.
        loadData();
        // 42 frames of 96 bytes is 4032 bytes; at 1152 samples per frame and 48 kHz that plays for
        // about 1.008 s.
        silentMp3 = silentMp3(42);
        MockWebServer media = new MockWebServer(), api = new MockWebServer();
        try {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            media.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            media.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest request) {
                    return media(request);
                }
            });
            // Port 0 lets the OS pick a free port, read back on the next line.
            media.start(loopback, 0);
            mediaPort = media.getPort();

            // the fixed self-signed key of wordapi-server.p12 (*.wordapp-api.example); the tests' JVM trusts
            // its certificate through truststore.p12 (javax.net.ssl.trustStore, set in the pom)
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = WordApiServer.class.getResourceAsStream("wordapi-server.p12")) {
                keys.load(in, KEYSTORE_PASSWORD);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, KEYSTORE_PASSWORD);
            // under Robolectric Conscrypt is the first security provider; the JDK's own TLS cannot start beside it
            SSLContext ssl = Security.getProvider("Conscrypt") != null ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);
            // false serves TLS directly on the socket rather than behind a proxy CONNECT tunnel.
            api.useHttps(ssl.getSocketFactory(), false);
            api.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            api.setDispatcher(new Dispatcher() {
                @Override public MockResponse dispatch(RecordedRequest request) {
                    return api(request);
                }
            });
            // 443 is a privileged port, hence the root hint in the error below.
            api.start(loopback, 443);
        } catch (Exception e) {
            // Stops the media server, which is already listening, so a failed start leaves no port
            // bound. started stays false, so a later call tries again.
            try { media.shutdown(); } catch (Exception ignored) { }
            throw new IllegalStateException("wordapi: cannot start the stand-in backend (is 127.0.0.1:443 free, and is this JVM root?): " + e, e);
        }
        // Set only after both servers are listening.
        started = true;
        log("started: API https://127.0.0.1:443, media http://" + MEDIA_HOST + ":" + mediaPort
                + " (" + words.size() + " words, " + languages.size() + " languages)");
    }

    /** The billing switch: false (default) = every 2checkout payment is declined. */
    public static void setPaymentApproved(boolean approved) {
        paymentApproved = approved;
        log("billing switch: payments " + (approved ? "approved" : "declined"));
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static MockResponse api(RecordedRequest req) {
        // The query string is dropped before matching, e.g. "/signin?x=1" routes as "/signin".
        String path = req.getPath() == null ? "" : req.getPath().replaceFirst("\\?.*$", "");
        String host = req.getHeader("Host");
        JsonObject in, out;
        int status = 200;
        try {
            String body = req.getBody().readUtf8().trim();
            // An empty body counts as an empty object, and valid JSON that is not an object (an
            // array, a number) becomes an empty object too. Only unparsable text leaves in null.
            JsonElement parsed = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
            in = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            in = null;
        }
        // Checks run in this order: unknown path (404), wrong method (405), malformed body (200
        // with errType 1), then the handler.
        if (!PATHS.contains(path)) {
            status = 404;
            out = fail("1", "Not found: " + path);
        } else if (!req.getMethod().equals("/GenerateToken".equals(path) ? "GET" : "POST")) {
            status = 405;
            out = fail("1", "Method not allowed");
        } else if (in == null) {
            out = fail("1", "Malformed JSON");
        } else {
            try {
                synchronized (STATE) {
                    out = route(path, in);
                }
            } catch (RuntimeException e) {
                status = 500;
                out = fail("1", "Internal error: " + e);
            }
        }
        log(req.getMethod() + " " + path + " [" + host + "] -> " + status + " errType=" + str(out, "errType")
                + (out.has("msg") ? " \"" + str(out, "msg") + "\"" : ""));
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(out));
    }

    private static JsonObject route(String path, JsonObject in) {
        switch (path) {
            case "/signup": return signUp(in);
            case "/signin": return signIn(in);
            case "/forgotpassword": return forgotPassword(in);
            case "/editprofile": return editProfile(in);
            case "/UserInfo": return userInfo(in);
            case "/language": return languageList();
            case "/Configurable": return configurable();
            case "/ChangeSettings": return changeSettings(in);
            case "/PlayingSpeed": return playingSpeed(in);
            case "/Search": return search(in);
            case "/GetWords": return getWords(in);
            case "/GetRandomWords": return randomWords(in);
            case "/DefaultWords": return defaultWords(in);
            case "/DeleteWord": return deleteWord(in);
            case "/LessonLearnt": return lessonLearnt(in);
            case "/UpdateLastPlayedDate": return lastPlayed(in);
            case "/UploadProfilePicture": return upload(in);
            case "/Subscription": return subscription(in);
            case "/GenerateToken": return generateToken();
            case "/2checkout": return checkout(in);
            case "/MakePayment": return makePayment(in);
            // Reached only if a path is in PATHS but has no case here.
            default: throw new IllegalArgumentException(path);
        }
    }

    private static MockResponse media(RecordedRequest req) {
        String path = req.getPath() == null ? "" : req.getPath().replaceFirst("\\?.*$", "");
        byte[] bytes = null;
        String type = "application/octet-stream";
        synchronized (STATE) {
            // Audio exists only for known word keys: "/audio/apple.mp3" strips 7 leading and 4
            // trailing characters to "apple". Every word gets the same silent clip.
            if (path.startsWith("/audio/") && path.endsWith(".mp3")
                    && words.containsKey(path.substring(7, path.length() - 4))) {
                bytes = silentMp3;
                type = "audio/mpeg";
            } else if (path.startsWith("/avatars/") && path.endsWith(".png")) {
                // "/avatars/<id>.png" strips 9 and 4 characters to the id. The content type is
                // sniffed from the bytes, so a JPEG upload is served as image/jpeg despite the
                // .png name.
                bytes = avatars.get(path.substring(9, path.length() - 4));
                if (bytes != null) type = imageType(bytes);
            }
        }
        // A non-GET request gets 404 as well, not 405.
        int status = bytes == null || !"GET".equals(req.getMethod()) ? 404 : 200;
        log("media " + req.getMethod() + " " + path + " -> " + status);
        return status == 404 ? new MockResponse().setResponseCode(404).setBody("not found")
                : new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    // ---------------------------------------------------------------- accounts

    private static JsonObject signUp(JsonObject in) {
        String email = trim(str(in, "UserKey"));
        // Needs exactly one "@" with at least one non-space character on each side, so "a@b"
        // passes and "a@b@c" fails.
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) return fail("1", "A valid email is required");
        // Duplicates are caught case-insensitively through key().
        if (users.containsKey(key(email))) return fail("1", "Email already registered");
        Account a = new Account();
        a.email = email;
        a.name = orElse(trim(str(in, "UserName")), email.substring(0, email.indexOf('@')));
        // The alphabet leaves out i, l, o, I, O, 0 and 1, so the password has no look-alike
        // characters.
        a.password = randomString("abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789", 10);
        a.avatar = str(in, "AvatarUrl");
        a.mother = orElse(trim(str(in, "MotherLangKey")), "en");
        a.gender = str(in, "Gender");
        a.dob = dob(str(in, "DOB"));
        a.roles = orElse(str(in, "Roles"), "user");
        a.flagStatus = str(in, "FlagStatus");
        users.put(key(email), a);
        // The generated password reaches the user only through this logged mail line.
        log("MAIL to " + email + ": welcome " + a.name + ", activate your account; your password is " + a.password);
        return ok("Registration successful, your password has been sent to " + email);
    }

    private static JsonObject signIn(JsonObject in) {
        String email = trim(str(in, "UserKey"));
        int loginType = num(in, "LoginType", 0);
        Account a = email == null ? null : users.get(key(email));
        // For types 1 and 2 an unknown email creates an account with no password, and a known
        // email is accepted without checking one. Any other type, including a missing one (0),
        // needs a matching password.
        if (loginType == 1 || loginType == 2) {            // Facebook / Google: the provider vouches for the email
            if (email == null || email.isEmpty()) return fail("1", "Email is required");
            if (a == null) {
                a = new Account();
                a.email = email;
                a.name = orElse(trim(str(in, "UserName")), email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
                a.avatar = str(in, "AvatarUrl");
                a.loginType = loginType;
                a.roles = "user";
                users.put(key(email), a);
                log("ACCOUNT created for " + email + " via " + (loginType == 1 ? "Facebook" : "Google"));
            }
        } else if (a == null || a.password == null || !a.password.equals(str(in, "Password"))) {
            // The same message covers an unknown email and a wrong password.
            return fail("1", "Invalid email or password");
        }
        JsonObject p = new JsonObject();
        p.addProperty("UserKey", a.email);
        p.addProperty("UserName", a.name);
        p.addProperty("AvatarUrl", a.avatar);
        // The type is echoed from this request, not read from the account.
        p.addProperty("LoginType", loginType);
        p.addProperty("ThemeName", a.theme);
        p.addProperty("PlayingSpeed", a.speed);
        p.addProperty("MotherLangKey", a.mother);
        p.addProperty("LearningLangKey", a.learning);
        // An unknown language key gives a JSON null name.
        p.addProperty("MotherLangName", languageName(a.mother));
        p.addProperty("LearningLangName", languageName(a.learning));
        // Stored yyyy-MM-dd dates get a midnight time appended, e.g. "1990-05-07" becomes
        // "1990-05-07T00:00:00". Anything dob() kept as given is returned unchanged.
        p.addProperty("DOB", a.dob == null ? null : a.dob.matches("\\d{4}-\\d{2}-\\d{2}") ? a.dob + "T00:00:00" : a.dob);
        p.addProperty("Gender", a.gender);
        p.addProperty("Roles", a.roles);
        JsonObject out = ok("Login successful");
        out.add("data", p);
        return out;
    }

    private static JsonObject forgotPassword(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "The email has not been registered");
        // The token is only logged, never stored, and the password stays unchanged.
        log("MAIL to " + a.email + ": password reset link https://wordapp.example/reset-password?token="
                + randomString("0123456789abcdef", 32));
        return ok("A password reset link has been sent to " + a.email);
    }

    private static JsonObject editProfile(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        // Only fields present in the request change. A present but blank field sets an empty value
        // rather than being skipped, except DOB, which dob() turns into null.
        if (str(in, "UserName") != null) a.name = trim(str(in, "UserName"));
        if (str(in, "AvatarUrl") != null) a.avatar = trim(str(in, "AvatarUrl"));
        if (str(in, "MotherLangKey") != null) a.mother = trim(str(in, "MotherLangKey"));
        if (str(in, "DOB") != null) a.dob = dob(str(in, "DOB"));
        if (str(in, "Gender") != null) a.gender = str(in, "Gender");
        return ok("Profile updated");
    }

    private static JsonObject userInfo(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        JsonObject out = ok(null);
        out.addProperty("MotherLangName", languageName(a.mother));
        out.addProperty("LearningLangName", languageName(a.learning));
        return out;
    }

    private static JsonObject changeSettings(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        String mother = trim(str(in, "MotherLangKey")), learning = trim(str(in, "LearningLangKey"));
        // Both keys are checked before either is applied, so a bad learning key also leaves the
        // mother language unchanged. A blank key fails too, since no language matches "".
        if (mother != null && languageName(mother) == null) return fail("1", "Unknown language: " + mother);
        if (learning != null && !isLearningLanguage(learning)) return fail("1", "Unsupported learning language: " + learning);
        if (mother != null) a.mother = mother;
        if (learning != null) a.learning = learning;
        String theme = trim(str(in, "ThemeName"));
        // A blank theme keeps the current one.
        if (theme != null && !theme.isEmpty()) a.theme = theme;
        return ok("Settings updated");
    }

    private static JsonObject playingSpeed(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        // A missing or unparsable value keeps the current speed, and "45.9" is stored as 45.
        a.speed = num(in, "PlayingSpeed", a.speed);
        JsonObject out = ok("Playing speed updated");
        out.add("data", new JsonArray());
        return out;
    }

    private static JsonObject lastPlayed(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        // ISO-8601 UTC instant, e.g. "2024-…T…Z" in Instant's format.
        a.lastPlayed = Instant.now().toString();
        return ok("Last played date updated");
    }

    // ---------------------------------------------------------------- languages and config

    private static JsonObject languageList() {
        JsonArray all = new JsonArray(), learning = new JsonArray();
        for (JsonObject l : languages) {
            all.add(l);
            // str returns "true" for both the string and the boolean, so either form in
            // languages.json marks a learning language. Every language appears in the
            // MotherLanguage list.
            if ("true".equals(str(l, "IsLearningLanguage"))) learning.add(l);
        }
        JsonObject out = ok(null);
        out.add("MotherLanguage", all);
        out.add("LearningLanguage", learning);
        return out;
    }

    private static JsonObject configurable() {
        JsonObject c = new JsonObject();
        // Only MaxWordsPerLesson is a JSON number; the other settings are sent as strings.
        c.addProperty("MaxWordsPerLesson", MAX_WORDS_PER_LESSON);
        c.addProperty("WordsPerRandomAdd", String.valueOf(WORDS_PER_RANDOM_ADD));
        c.addProperty("AdsDisabled", "false");
        c.addProperty("ShareLinkAndroid", "https://wordapp.example/get-the-app");
        c.addProperty("YearlySubscription", "9.99");
        c.addProperty("DefaultSkinName", "green");
        c.addProperty("DefaultSpeedInMilliseconds", "3000");
        JsonArray data = new JsonArray();
        data.add(c);
        JsonObject out = ok(null);
        out.add("data", data);
        return out;
    }

    // ---------------------------------------------------------------- words and playlist

    private static JsonObject search(JsonObject in) {
        Account a = user(in);
        // A missing keyword becomes "", which every key contains, so the search returns the whole
        // word list.
        String keyword = orElse(trim(str(in, "WordKey")), "").toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (String w : words.keySet()) {
            // Words already in a known caller's playlist are left out. An unknown or missing user
            // is not an error here; it just filters nothing.
            if (w.contains(keyword) && (a == null || !a.playlist.contains(w))) {
                JsonObject o = new JsonObject();
                o.addProperty("WordKey", w);
                data.add(o);
            }
        }
        // Even the failure reply carries the (empty) data array.
        JsonObject out = data.size() == 0 ? fail("1", "No word found") : ok(data.size() + " words found");
        out.add("data", data);
        return out;
    }

    private static JsonObject getWords(JsonObject in) {
        String w = orElse(trim(str(in, "WordKey")), "").toLowerCase(Locale.ROOT);
        // The word is checked before the user, so an unknown word gives errType 2 even when the
        // user is unknown too (errType 3).
        if (!words.containsKey(w)) return fail("2", "Word not found");
        Account a = user(in);
        if (a == null) return fail("3", "User not found");
        // A Set, so adding a word already in the playlist changes nothing.
        a.playlist.add(w);
        JsonObject out = ok("Word added to playlist");
        out.addProperty("Translation", translation(w, orElse(trim(str(in, "Language")), a.mother)));
        out.addProperty("Audio", audioUrl(w));
        out.add("data", definitions(w, true));
        return out;
    }

    private static JsonObject randomWords(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        int level = num(in, "Level", 0);
        // Example: with 18 words in the playlist, room is 2, so at most 2 of the shuffled
        // candidates are added even though WORDS_PER_RANDOM_ADD is 5.
        int room = MAX_WORDS_PER_LESSON - a.playlist.size();
        if (room <= 0) return fail("1", "Maximum playlist limit has been reached");
        List<String> candidates = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : words.entrySet()) {
            // Words without a Level read as -1, so they never match a request's level, which
            // defaults to 0.
            if (num(e.getValue(), "Level", -1) == level && !a.learnt.contains(e.getKey())
                    && !a.playlist.contains(e.getKey())) candidates.add(e.getKey());
        }
        if (candidates.isEmpty()) return fail("1", "No more words at this level");
        Collections.shuffle(candidates, RANDOM);
        // Example: with 3 candidates and room 2, min(min(5, 2), 3) takes the first 2 after
        // shuffling.
        List<String> chosen = candidates.subList(0, Math.min(Math.min(WORDS_PER_RANDOM_ADD, room), candidates.size()));
        a.playlist.addAll(chosen);
        return wordList(chosen, orElse(trim(str(in, "Language")), a.mother), chosen.size() + " words added to playlist");
    }

    private static JsonObject defaultWords(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        int room = MAX_WORDS_PER_LESSON - a.playlist.size();
        List<String> result = new ArrayList<>();
        boolean full = false;
        for (Map.Entry<String, JsonObject> e : words.entrySet()) {
            String w = e.getKey();
            // Learnt default words are skipped entirely. Default words already in the playlist are
            // returned without using up room.
            if (!"true".equals(str(e.getValue(), "Default")) || a.learnt.contains(w)) continue;
            if (a.playlist.contains(w)) {
                result.add(w);
            } else if (room > 0) {
                a.playlist.add(w);
                result.add(w);
                room--;
            } else {
                // full is set only when some default word did not fit. Example: with 19 in the
                // playlist and three new default words, the first is added and the other two set
                // full. result is still non-empty, so the reply succeeds.
                full = true;
            }
        }
        if (result.isEmpty()) return fail("1", full ? "Maximum playlist limit has been reached" : "No default words left");
        return wordList(result, orElse(trim(str(in, "Language")), a.mother), result.size() + " default words in playlist");
    }

    private static JsonObject deleteWord(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        String w = orElse(trim(str(in, "WordKey")), "").toLowerCase(Locale.ROOT);
        // Succeeds (errType 0) whether or not the word was there; only the message differs.
        return ok(a.playlist.remove(w) ? "Word removed from playlist" : "Word was not in the playlist");
    }

    private static JsonObject lessonLearnt(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        String list = orElse(str(in, "WordList"), "");
        int n = 0;
        // The literal "emptyString" stands for an empty list; a missing WordList gives "", which
        // splits into one empty entry that matches no word.
        if (!"emptyString".equals(list)) {
            for (String w : list.split(",")) {
                w = w.trim().toLowerCase(Locale.ROOT);
                if (!words.containsKey(w)) continue;
                a.learnt.add(w);
                a.playlist.remove(w);
                // Every known entry is counted, duplicates included: "Apple, pear,apple" with both
                // words known gives n = 3, while learnt gains only two words.
                n++;
            }
        }
        log("LESSON " + a.email + " learnt " + n + " words, " + a.learnt.size() + " in total");
        return ok(n + " words marked as learnt");
    }

    private static JsonObject wordList(List<String> keys, String lang, String msg) {
        JsonArray data = new JsonArray();
        for (String w : keys) {
            JsonObject o = new JsonObject();
            o.addProperty("WordKey", w);
            o.addProperty("Translation", translation(w, lang));
            o.addProperty("Audio", audioUrl(w));
            // List replies use the WordDefinition shape (false), with numeric fields as JSON
            // numbers.
            o.add("data", definitions(w, false));
            data.add(o);
        }
        JsonObject out = ok(msg);
        out.add("data", data);
        return out;
    }

    /** The word's senses; tableShape = the app's TableDefinition (numbers as strings), else WordDefinition. */
    private static JsonArray definitions(String w, boolean tableShape) {
        JsonArray senses = words.get(w).getAsJsonArray("Definitions"), out = new JsonArray();
        Map<String, Integer> perPos = new HashMap<>();
        for (int i = 0; i < senses.size(); i++) {
            JsonObject s = senses.get(i).getAsJsonObject(), d = new JsonObject();
            for (String f : new String[]{"Definition", "POS", "Lemma", "Gloss"}) d.addProperty(f, str(s, f));
            d.add("Synonyms", s.get("Synonyms"));
            d.add("Example", s.get("Example"));
            Integer lex = perPos.get(str(s, "POS"));
            // The first sense of each part of speech gets 0, the next 1, and so on, counted
            // separately per POS.
            lex = lex == null ? 0 : lex + 1;                           // sense number within its part of speech
            perPos.put(str(s, "POS"), lex);
            // With 3 senses, frequencies run 3, 2, 1.
            int frequency = senses.size() - i;                            // senses are listed most common first
            // The word at index 4 gets ids 500, 501, …; they stay distinct across words while no
            // word has more than 100 senses.
            int offset = (wordIndex.get(w) + 1) * 100 + i;                // stable id of the sense
            d.addProperty("LexId", String.valueOf(lex));
            if (tableShape) {
                d.addProperty("Frequency", String.valueOf(frequency));
                d.addProperty("SynsetOffset", String.valueOf(offset));
            } else {
                d.addProperty("Frequency", frequency);
                d.addProperty("SynsetOffset", offset);
            }
            out.add(d);
        }
        return out;
    }

    private static String translation(String w, String lang) {
        // English, or no language, returns the word itself.
        if (lang == null || lang.isEmpty() || "en".equalsIgnoreCase(lang)) return w;
        JsonObject t = words.get(w).getAsJsonObject("Translations");
        // The language key is lower-cased to match the Translations keys. A missing translation
        // gives "" rather than null.
        String s = t == null ? null : str(t, lang.toLowerCase(Locale.ROOT));
        return s == null ? "" : s;
    }

    private static String audioUrl(String w) {
        return "http://" + MEDIA_HOST + ":" + mediaPort + "/audio/" + w + ".mp3";
    }

    // ---------------------------------------------------------------- upload

    private static JsonObject upload(JsonObject in) {
        // Strips a data-URL prefix such as "data:image/png;base64," and any whitespace (line
        // breaks included) before decoding.
        String s = orElse(str(in, "base64string"), "").replaceFirst("^data:[^,]*;base64,", "").replaceAll("\\s", "");
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            bytes = null;
        }
        // Invalid Base64 and an empty payload both give the same failure.
        if (bytes == null || bytes.length == 0) return fail("1", "Invalid image data");
        String id = randomString("0123456789abcdef", 16);
        avatars.put(id, bytes);
        // The URL always ends in .png; media sniffs the real type when serving it.
        String url = "http://" + MEDIA_HOST + ":" + mediaPort + "/avatars/" + id + ".png";
        log("UPLOAD " + bytes.length + " bytes (" + imageType(bytes) + ") -> " + url);
        JsonObject out = ok("Image uploaded");
        out.addProperty("imageUrl", url);
        return out;
    }

    private static String imageType(byte[] b) {
        // PNG, JPEG, GIF and WebP are told apart by their standard file signatures. The length
        // guards keep short arrays from throwing.
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- subscription and billing

    private static JsonObject subscription(JsonObject in) {
        Account a = user(in);
        if (a == null) return fail("1", "User not found");
        long left = a.paidUntil - System.currentTimeMillis();
        JsonObject out = ok(left > 0 ? "Subscription active" : "No active subscription");
        // Remaining days are rounded up: 1.5 days left gives (1.5 d + 1 d − 1 ms) / 1 d = 2. A
        // lapsed or never-paid account (paidUntil 0) gives "0".
        out.addProperty("Difference", String.valueOf(left > 0 ? (left + DAY_MS - 1) / DAY_MS : 0));
        return out;
    }

    private static JsonObject generateToken() {
        // No user is needed. The token stays valid until a successful checkout consumes it.
        String token = randomString("0123456789abcdef", 32);
        paymentTokens.add(token);
        JsonObject out = ok(null);
        out.addProperty("token", token);
        return out;
    }

    private static JsonObject checkout(JsonObject in) {
        Account a = user(in);
        String who = a == null ? str(in, "UserKey") : a.email;
        // The switch is checked first, so while it is off even an unknown user gets "Payment
        // declined".
        if (!paymentApproved) {
            log("PAYMENT declined for " + who);
            return fail("1", "Payment declined");
        }
        if (a == null) return fail("1", "User not found");
        // The token is removed only if present, so a wrong token consumes nothing and a right one
        // works once.
        if (!paymentTokens.remove(orElse(str(in, "Name"), ""))) return fail("1", "Invalid payment token");
        String tx = "TX" + randomString("0123456789ABCDEF", 16);
        // The transaction waits in approvedTx until MakePayment confirms it.
        a.approvedTx.add(tx);
        log("PAYMENT approved for " + a.email + ": transaction " + tx);
        JsonObject d = new JsonObject();
        d.addProperty("transactionId", tx);
        d.addProperty("status", "approved");
        d.addProperty("amount", "9.99");
        d.addProperty("currency", "USD");
        JsonObject out = ok("Payment approved");
        out.add("data", d);
        return out;
    }

    private static JsonObject makePayment(JsonObject in) {
        Account a = user(in);
        String tx = str(in, "Name");
        // Each approved transaction can be recorded once, and only by the account that got it at
        // checkout.
        if (a == null || tx == null || !a.approvedTx.remove(tx)) return fail("1", "Unknown transaction");
        // Paid time restarts at now plus 365 days; remaining time is not carried over.
        a.paidUntil = System.currentTimeMillis() + 365 * DAY_MS;
        log("PAYMENT recorded for " + a.email + ": transaction " + tx + ", paid until "
                + Instant.ofEpochMilli(a.paidUntil).toString().substring(0, 10));
        return ok("Payment recorded");
    }

    // ---------------------------------------------------------------- helpers

    private static void loadData() {
        JsonObject langs = resource("languages.json"), list = resource("words.json");
        for (JsonElement e : langs.getAsJsonArray("languages")) languages.add(e.getAsJsonObject());
        for (JsonElement e : list.getAsJsonArray("words")) {
            // Keys are lower-cased, which is why handlers lower-case incoming WordKeys before
            // lookups.
            String w = str(e.getAsJsonObject(), "WordKey").toLowerCase(Locale.ROOT);
            // Taken before the put, so indices start at 0 in file order.
            wordIndex.put(w, words.size());
            words.put(w, e.getAsJsonObject());
        }
    }

    private static JsonObject resource(String name) {
        // The name is relative to this class's package, so the files must sit under wordapi/ on
        // the classpath.
        try (InputStream s = WordApiServer.class.getResourceAsStream(name)) {
            if (s == null) throw new IllegalStateException("wordapi: resource wordapi/" + name + " is not on the classpath");
            Reader r = new InputStreamReader(s, StandardCharsets.UTF_8);
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Silent MPEG-1 Layer III: frames of header FF FB 14 C0 (32 kbit/s, 48 kHz, mono) + zero side info/data. */
    private static byte[] silentMp3(int frames) {
        byte[] mp3 = new byte[frames * 96];                                   // 144 * 32000 / 48000 = 96 bytes
        for (int f = 0; f < frames; f++) {
            mp3[f * 96] = (byte) 0xFF;
            mp3[f * 96 + 1] = (byte) 0xFB;
            mp3[f * 96 + 2] = (byte) 0x14;
            mp3[f * 96 + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    private static String languageName(String key) {
        // Compares keys case-insensitively.
        for (JsonObject l : languages) if (str(l, "LanguageKey").equalsIgnoreCase(String.valueOf(key))) return str(l, "LanguageName");
        return null;
    }

    private static boolean isLearningLanguage(String key) {
        for (JsonObject l : languages)
            if (str(l, "LanguageKey").equalsIgnoreCase(key)) return "true".equals(str(l, "IsLearningLanguage"));
        return false;
    }

    /** Stores dates sent as "yyyy-M-d" (or with a "T..." time) as yyyy-MM-dd; anything else as given. */
    private static String dob(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            // "1990-5-7" and "1990-05-07T10:00:00" both give "1990-05-07". "07/05/1990" fails to
            // parse and is stored trimmed as given.
            return LocalDate.parse(s.trim().split("T")[0], DateTimeFormatter.ofPattern("uuuu-M-d")).toString();
        } catch (RuntimeException e) {
            return s.trim();
        }
    }

    private static Account user(JsonObject in) {
        String email = trim(str(in, "UserKey"));
        // A missing UserKey gives null, which every caller treats as an unknown user.
        return email == null ? null : users.get(key(email));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static JsonObject ok(String msg) {
        // errType "0" means success and any other value failure. A null msg leaves the field out,
        // as in userInfo's reply.
        return fail("0", msg);
    }

    private static JsonObject fail(String errType, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errType", errType);
        if (msg != null) o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // JSON objects, arrays and nulls read as missing. Numbers and booleans come back as their
        // text, e.g. 30 as "30".
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name, int fallback) {
        try {
            String s = str(o, name);
            // Goes through double so "12" and "12.7" both work; the cast drops the fraction,
            // giving 12. Text such as "fast" or "true" returns the fallback.
            return s == null ? fallback : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static String orElse(String s, String fallback) {
        // An empty string counts as missing, just like null.
        return s == null || s.isEmpty() ? fallback : s;
    }

    private static String randomString(String alphabet, int length) {
        StringBuilder b = new StringBuilder(length);
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    private static void log(String line) {
        String text = "[wordapi] " + line;
        synchronized (LOG) {
            System.out.println(text);
            append(text);
        }
    }

    private static void append(String text) {
        try {
            File dir = new File("target");
            // The directory is relative to the working directory; if it cannot be made, the line
            // goes only to the console.
            if (!dir.isDirectory() && !dir.mkdirs()) return;
            Files.write(new File(dir, "wordapi.log").toPath(), (text + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (java.io.IOException e) {
            // A failed write is reported on the console and never thrown, so logging cannot break
            // a request.
            System.out.println("[wordapi] cannot write target/wordapi.log: " + e);
        }
    }
}
