// Stand-in for the game's server: the in-memory game model behind the DressApi endpoints (users and
// tokens, wardrobe and store, blogs, social, mails, tasks, sign-in, lucky draw, gifts, chapters,
// paintings, orders, configs), seeded from seed.json and changed by each request. DressServer
// carries the HTTP and the encryption; this class computes each answer as plain JSON.
package dressserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class GameModel {
    static final Gson GSON = new Gson();
    static final int DIAMOND = 1, COIN = 2, TICKET = 10;
    static final int ITEM_SUIT = 1, ITEM_PAINTING = 2, ITEM_FITTING = 3, ITEM_ACTOR = 4;

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(1, message);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request: path variables, query, decrypted body, the caller and the decrypted baseRequest. */
    static final class Req {
        final Map<String, String> path = new HashMap<>();
        Map<String, String> query;
        JsonObject body;
        JsonObject header;
        Player me;

        long id(String name) {
            return Long.parseLong(path.get(name));
        }

        int cursor() {
            String c = query.get("cursorId");
            return c == null || c.isEmpty() ? 0 : Integer.parseInt(c);
        }

        long n(String key) {
            return has(key) ? body.get(key).getAsLong() : 0;
        }

        String s(String key) {
            return has(key) ? body.get(key).getAsString() : null;
        }

        boolean b(String key) {
            return has(key) && body.get(key).getAsBoolean();
        }

        boolean has(String key) {
            return body != null && body.has(key) && !body.get(key).isJsonNull();
        }
    }

    static final class Player {
        long uid, birthday, timeCreate, coins, diamonds, tickets;
        int state, gender;
        String account, deviceId, nickname, avatar, intro, poster, city, inviteCode, invitedBy, pushId, signDate;
        int signCount;
        final Set<Long> items = new LinkedHashSet<>(), suits = new LinkedHashSet<>(), paintings = new LinkedHashSet<>(),
                actors = new LinkedHashSet<>(), following = new LinkedHashSet<>(), blacking = new LinkedHashSet<>(),
                collects = new LinkedHashSet<>();
        final Set<String> claimed = new HashSet<>();
        final Map<Long, JsonObject> dresses = new LinkedHashMap<>();
        final Map<String, String> configs = new LinkedHashMap<>(), daily = new HashMap<>();
        final Map<String, Integer> counters = new HashMap<>(), unread = new HashMap<>();
        final Map<Long, Integer> bestScores = new HashMap<>();
        final Map<String, JsonObject> lastRewards = new HashMap<>();
        final List<JsonObject> mails = new ArrayList<>(), buyRecords = new ArrayList<>();
    }

    static final class BlogRec {
        long id, uid, time;
        int type, copies;
        String content;
        List<String> images = new ArrayList<>();
        List<Long> dressInfo = new ArrayList<>();
        final Map<Long, Long> praises = new LinkedHashMap<>();
    }

    static final class CommentRec {
        long id, blogId, uid, parentId, atUid, time;
        String content;
        final Set<Long> praises = new LinkedHashSet<>();
    }

    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<Long, Player> players = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>(), accounts = new HashMap<>();
    private final Map<Long, BlogRec> blogs = new LinkedHashMap<>();
    private final Map<Long, CommentRec> comments = new LinkedHashMap<>();
    private final Map<Long, JsonObject> fittings = new LinkedHashMap<>(), suits = new LinkedHashMap<>(),
            paintings = new LinkedHashMap<>(), actors = new LinkedHashMap<>(), buyItems = new HashMap<>(), works = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>(), giftRecords = new ArrayList<>(), feedbacks = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<Long, Set<Long>> stickTop = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100000;
    private String baseUrl = "http://127.0.0.1:18090/";

    public GameModel(JsonObject seed) {
        this.seed = seed;
        index(fittings, "fittings", "id", ITEM_FITTING);
        index(suits, "suits", "id", ITEM_SUIT);
        index(paintings, "paintings", "id", ITEM_PAINTING);
        index(actors, "actors", "actorId", ITEM_ACTOR);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Player p = newPlayer(u.get("uid").getAsLong(), 1, "0:" + u.get("phone").getAsString());
            p.nickname = u.get("nickname").getAsString();
            p.avatar = str(u, "avatar");
            p.intro = str(u, "intro");
            p.poster = str(u, "poster");
            for (JsonElement f : arr(u, "follows")) {
                p.following.add(f.getAsLong());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("blogs")) {
            JsonObject b = e.getAsJsonObject();
            BlogRec rec = addBlog(b.get("uid").getAsLong(), str(b, "content"), b.get("type").getAsInt(), longs(arr(b, "dressInfo")));
            arr(b, "images").forEach(i -> rec.images.add(i.getAsString()));
            arr(b, "praisedBy").forEach(i -> rec.praises.put(i.getAsLong(), rec.time));
        }
        routes();
    }

    private void index(Map<Long, JsonObject> into, String name, String idKey, int itemType) {
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            into.put(o.get(idKey).getAsLong(), o);
            if (o.has("buyItem")) {
                JsonObject bi = o.getAsJsonObject("buyItem");
                buyItems.put(bi.get("id").getAsLong(), o(
                        "itemType", itemType, "targetId", o.get(idKey).getAsLong()));
            }
        }
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    // ---- dispatch

    private void on(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    /** Answers one API call as a DataResult JSON object, or null when no endpoint has that path. */
    public synchronized JsonObject call(String method, String[] segments, Map<String, String> query, JsonObject body,
                                        String token, JsonObject header) {
        Route best = null;
        Req req = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != segments.length) {
                continue;
            }
            Req candidate = new Req();
            int score = 0;
            for (int i = 0; i < segments.length && candidate != null; i++) {
                if (r.parts[i].startsWith("{")) {
                    candidate.path.put(r.parts[i].substring(1, r.parts[i].length() - 1), segments[i]);
                } else if (r.parts[i].equals(segments[i])) {
                    score++;
                } else {
                    candidate = null;
                }
            }
            if (candidate != null && score > bestScore) {
                best = r;
                req = candidate;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        req.query = query;
        req.body = body;
        req.header = header == null ? new JsonObject() : header;
        Long uid = token == null ? null : tokens.get(token);
        req.me = uid == null ? null : players.get(uid);
        JsonObject result = new JsonObject();
        try {
            if (best.auth && req.me == null) {
                throw new ApiError(401, "not logged in");
            }
            Object payload = best.handler.handle(req);
            result.addProperty("retCd", 0);
            result.addProperty("errorMessage", "");
            result.add("result", withUrls(tree(payload).deepCopy()));
        } catch (ApiError e) {
            result.addProperty("retCd", e.code);
            result.addProperty("errorMessage", e.getMessage());
            result.add("result", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            result.addProperty("retCd", 400);
            result.addProperty("errorMessage", "bad request: " + e);
            result.add("result", JsonNull.INSTANCE);
        }
        return result;
    }

    private void routes() {
        // users and tokens
        on("POST", "dressuser/v1/token/newer", false, r -> session(guestFor(r.s("deviceId")), r));
        on("POST", "dressuser/v1/token/bind/{code}", false, r -> {
            String code = r.path.get("code");
            if (code == null || code.trim().isEmpty()) {
                throw fail("empty code");
            }
            String union = r.s("unionId");
            return bind(r, r.n("type") + ":" + (union == null || union.isEmpty() ? code : union), null, null);
        });
        on("POST", "dressuser/v1/token/bind/accountInfo", false,
                r -> bind(r, r.n("accountType") + ":" + r.s("hmsUid"), r.s("nickname"), r.s("avatar")));
        on("GET", "dressuser/v1/token/refresh", true, r -> session(r.me, r));
        on("GET", "dressuser/v1/token/logout", true, r -> {
            tokens.values().removeIf(v -> v == r.me.uid);
            return session(guestFor(deviceOf(r)), r);
        });
        on("GET", "dressuser/v1/token/logoff", true, r -> {
            long uid = r.me.uid;
            tokens.values().removeIf(v -> v == uid);
            accounts.values().removeIf(v -> v == uid);
            players.remove(uid);
            blogs.values().removeIf(b -> b.uid == uid);
            blogs.values().forEach(b -> b.praises.remove(uid));
            comments.values().removeIf(c -> c.uid == uid || !blogs.containsKey(c.blogId));
            comments.values().forEach(c -> c.praises.remove(uid));
            players.values().forEach(p -> p.following.remove(uid));
            return session(guestFor(deviceOf(r)), r);
        });
        on("GET", "dressuser/v1/user/get/my", true, r -> user(r.me, r.me));
        on("GET", "dressuser/v1/user/get/{id}", false, r -> user(player(r.id("id")), r.me));
        on("PUT", "dressuser/v1/user", true, r -> {
            for (String k : new String[]{"nickname", "intro", "avatar", "poster"}) {
                if (r.has(k)) {
                    String v = r.s(k);
                    switch (k) {
                        case "nickname": r.me.nickname = v; break;
                        case "intro": r.me.intro = v; break;
                        case "avatar": r.me.avatar = v; break;
                        default: r.me.poster = v;
                    }
                }
            }
            return user(r.me, r.me);
        });
        on("GET", "dressuser/v1/inviteCode/acceptInvite/{code}", true, r -> {
            String code = r.path.get("code");
            Player inviter = players.values().stream().filter(p -> code.equalsIgnoreCase(p.inviteCode)).findFirst().orElse(null);
            if (inviter == null || inviter == r.me) {
                return o("status", 1, "message", "invalid invite code");
            }
            if (r.me.invitedBy != null) {
                return o("status", 2, "message", "invite code already set");
            }
            r.me.invitedBy = code;
            JsonObject reward = seed.getAsJsonObject("inviteReward");
            grant(r.me, reward);
            grant(inviter, reward);
            return o("status", 0, "message", "ok");
        });
        on("GET", "dressuser/dto/config/get", true, r -> {
            Map<String, String> all = new LinkedHashMap<>();
            seed.getAsJsonObject("userConfig").entrySet().forEach(e -> all.put(e.getKey(), e.getValue().getAsString()));
            all.putAll(r.me.configs);
            return o("configItems", all.entrySet().stream().map(e -> o("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList()));
        });
        on("POST", "dressuser/dto/config/add", true, r -> {
            r.me.configs.put(r.s("name"), r.s("value"));
            return null;
        });
        on("GET", "dressuser/dto/avatar/list", false, r -> seed.get("avatars"));
        on("POST", "dressuser/dto/userInfo/search", false, r -> {
            String q = r.s("content") == null ? "" : r.s("content").trim();
            return players.values().stream().filter(p -> p.state > 0 && !q.isEmpty()
                            && (String.valueOf(p.uid).equals(q) || (p.nickname != null && p.nickname.contains(q))))
                    .map(p -> user(p, r.me)).collect(Collectors.toList());
        });
        on("POST", "dresspush/dto/register/jg", true, r -> {
            r.me.pushId = r.s("registrationId");
            return null;
        });
        on("POST", "dressfeedback/dto/feedback/{type}", false, r -> {
            JsonObject f = r.body == null ? new JsonObject() : r.body.deepCopy();
            f.addProperty("type", r.id("type"));
            f.addProperty("uid", r.me == null ? 0 : r.me.uid);
            feedbacks.add(f);
            return null;
        });
        on("POST", "dressmedia/dto/token/qiniu", true, r -> {
            String key = r.s("key");
            // The upload token here is only a random UUID, which acceptUpload later matches
            // against the key. A real Qiniu upload token is different: it is a signed string made
            // from an access key and an encoded put policy.
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, key);
            return o("key", key, "cdnToken", token, "url", DressServer.fileUrl(baseUrl, key));
        });

        // social
        on("GET", "dresssocial/dto/following/{targetUid}", true, r -> {
            Player t = player(r.id("targetUid"));
            if (t == r.me) {
                throw fail("cannot follow yourself");
            }
            if (r.me.following.add(t.uid)) {
                event(t.uid, r.me.uid, 3, "followed you", null, null);
                bump(t, "social_followed");
                count(r.me, "follow");
            }
            return author(t, r.me);
        });
        on("GET", "dresssocial/dto/following/cancel/{targetUid}", true, r -> {
            r.me.following.remove(r.id("targetUid"));
            return author(player(r.id("targetUid")), r.me);
        });
        on("GET", "dresssocial/dto/blacking/{targetUid}", true, r -> {
            Player t = player(r.id("targetUid"));
            r.me.blacking.add(t.uid);
            r.me.following.remove(t.uid);
            return author(t, r.me);
        });
        on("GET", "dresssocial/dto/blacking/cancel/{targetUid}", true, r -> {
            r.me.blacking.remove(r.id("targetUid"));
            return author(player(r.id("targetUid")), r.me);
        });
        on("GET", "dresssocial/dto/userInfo/following", true, r -> page(r.me.following.stream()
                .map(players::get).filter(p -> p != null).map(p -> author(p, r.me)).collect(Collectors.toList()), r.cursor(), "result"));
        on("GET", "dresssocial/dto/userInfo/followed", true, r -> page(players.values().stream()
                .filter(p -> p.following.contains(r.me.uid)).map(p -> author(p, r.me)).collect(Collectors.toList()), r.cursor(), "result"));

        // blogs
        on("GET", "dresstimeline/dto/blog/group", false, r -> seed.get("blogGroups"));
        on("GET", "dresstimeline/dto/blog/group/cursorBlogFeed/{groupType}", false, r -> {
            String sort = null;
            for (JsonElement g : seed.getAsJsonArray("blogGroups")) {
                sort = g.getAsJsonObject().get("type").getAsLong() == r.id("groupType") ? str(g.getAsJsonObject(), "sort") : sort;
            }
            List<BlogRec> list = blogList(b -> r.me == null || !r.me.blacking.contains(b.uid));
            if ("praise".equals(sort)) {
                list.sort(Comparator.comparingInt((BlogRec b) -> -b.praises.size()));
            } else if ("comment".equals(sort)) {
                list.sort(Comparator.comparingLong((BlogRec b) -> -comments.values().stream().filter(c -> c.blogId == b.id).count()));
            }
            return page(list.stream().map(b -> blog(b, r.me)).collect(Collectors.toList()), r.cursor(), "result");
        });
        on("GET", "dresstimeline/dto/blog/cursor/{uid}", false,
                r -> page(blogs(blogList(b -> b.uid == r.id("uid")), r.me), r.cursor(), "result"));
        on("GET", "dresstimeline/dto/blog/{blogUid}/{blogId}", false, r -> blog(blogRec(r.id("blogId")), r.me));
        on("DELETE", "dresstimeline/dto/blog/{id}", true, r -> {
            BlogRec b = blogRec(r.id("id"));
            if (b.uid != r.me.uid) {
                throw fail("not your blog");
            }
            blogs.remove(b.id);
            comments.values().removeIf(c -> c.blogId == b.id);
            return null;
        });
        on("GET", "dresstimeline/dto/blog/dressInfo/{blogUid}/{blogId}", false, r -> {
            BlogRec b = blogRec(r.id("blogId"));
            List<JsonObject> got = new ArrayList<>(), need = new ArrayList<>(), suitList = new ArrayList<>();
            for (long id : b.dressInfo) {
                if (!fittings.containsKey(id)) {
                    continue;
                }
                JsonObject suit = suitOf(id);
                if (owns(r.me, ITEM_FITTING, id)) {
                    got.add(fitting(fittings.get(id), r.me));
                } else if (suit != null) {
                    JsonObject s = suitWire(suit, r.me);
                    if (!suitList.contains(s)) {
                        suitList.add(s);
                    }
                } else {
                    need.add(fitting(fittings.get(id), r.me));
                }
            }
            return o("gotSingleItems", got, "needSingleItems", need, "dressSuits", suitList);
        });
        on("GET", "dresstimeline/dto/blog/dressInfo/items/{blogUid}/{blogId}", false, r -> blogRec(r.id("blogId")).dressInfo.stream()
                .filter(fittings::containsKey).map(id -> fitting(fittings.get(id), r.me)).collect(Collectors.toList()));
        on("POST", "dresstimeline/dto/blog", true, r -> {
            BlogRec b = addBlog(r.me.uid, r.s("content"), (int) r.n("type"), r.has("dressInfo") ? longs(r.body.getAsJsonArray("dressInfo")) : new ArrayList<>());
            if (r.has("images")) {
                r.body.getAsJsonArray("images").forEach(i -> b.images.add(i.getAsString()));
            }
            if (r.has("poster")) {
                b.images.add(0, r.s("poster"));
            }
            count(r.me, "blog");
            return blog(b, r.me);
        });
        on("GET", "dresstimeline/dto/praise/cursor/userSend/{uid}", false, r -> page(blogs(blogList(b -> b.praises.containsKey(r.id("uid"))), r.me), r.cursor(), "result"));
        on("GET", "dresstimeline/dto/praise/cursor/userRceive/{uid}", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (BlogRec b : blogList(b -> b.uid == r.id("uid"))) {
                b.praises.forEach((u, t) -> list.add(o("praiseUser", author(players.get(u), r.me), "targetType", 1, "praiseTime", t, "blog", blog(b, r.me))));
            }
            for (CommentRec c : comments.values()) {
                if (c.uid == r.id("uid") && blogs.containsKey(c.blogId)) {
                    c.praises.forEach(u -> list.add(o("praiseUser", author(players.get(u), r.me), "targetType", 2, "praiseTime", c.time,
                            "blog", blog(blogs.get(c.blogId), r.me), "commentContent", c.content)));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject j) -> j.get("praiseTime").getAsLong()).reversed());
            return page(list, r.cursor(), "result");
        });
        on("GET", "dresstimeline/dto/praise/cursor/blogReceive/{blogId}", false, r -> page(blogRec(r.id("blogId")).praises.entrySet().stream()
                .map(e -> o("praiseUser", author(players.get(e.getKey()), r.me), "praiseTime", e.getValue())).collect(Collectors.toList()), r.cursor(), "result"));
        on("POST", "dresstimeline/dto/praise", true, r -> {
            boolean praise = r.b("praise");
            if (r.n("targetType") == 2) {
                CommentRec c = comments.get(r.n("targetId"));
                if (c == null) {
                    throw fail("no such comment");
                }
                if (praise ? c.praises.add(r.me.uid) : c.praises.remove(r.me.uid)) {
                    if (praise) {
                        event(c.uid, r.me.uid, 1, "liked your comment", c.content, c.blogId);
                    }
                }
            } else {
                BlogRec b = blogRec(r.has("blogId") ? r.n("blogId") : r.n("targetId"));
                if (praise && !b.praises.containsKey(r.me.uid)) {
                    b.praises.put(r.me.uid, System.currentTimeMillis());
                    event(b.uid, r.me.uid, 1, "liked your blog", b.content, b.id);
                    bump(players.get(b.uid), "timeline_action");
                    count(r.me, "praise");
                } else if (!praise) {
                    b.praises.remove(r.me.uid);
                }
            }
            return r.body;
        });
        on("GET", "dresstimeline/dto/comment/cursorBlogComment/{blogId}", false, r -> {
            long blogId = blogRec(r.id("blogId")).id;
            return page(comments.values().stream().filter(c -> c.blogId == blogId && c.parentId == 0)
                    .sorted(Comparator.comparingLong((CommentRec c) -> c.time).reversed())
                    .map(c -> comment(c, r.me)).collect(Collectors.toList()), r.cursor(), "result");
        });
        on("POST", "dresstimeline/dto/comment", true, r -> {
            if (r.s("content") == null || r.s("content").trim().isEmpty()) {
                throw fail("empty comment");
            }
            CommentRec c = new CommentRec();
            c.id = ++nextId;
            c.uid = r.me.uid;
            c.content = r.s("content");
            c.time = System.currentTimeMillis();
            if (r.n("targetType") == 2 && comments.containsKey(r.n("targetId"))) {
                CommentRec parent = comments.get(r.n("targetId"));
                c.blogId = parent.blogId;
                c.parentId = parent.parentId != 0 ? parent.parentId : parent.id;
                c.atUid = parent.uid;
            } else {
                c.blogId = blogRec(r.has("blogId") ? r.n("blogId") : r.n("targetId")).id;
            }
            comments.put(c.id, c);
            BlogRec b = blogs.get(c.blogId);
            event(c.atUid != 0 ? c.atUid : b.uid, r.me.uid, 2, "commented", c.content, b.id);
            bump(players.get(b.uid), "timeline_action");
            count(r.me, "comment");
            return comment(c, r.me);
        });
        on("DELETE", "dresstimeline/dto/comment/{blogId}/{commentId}", true, r -> {
            CommentRec c = comments.get(r.id("commentId"));
            if (c == null || (c.uid != r.me.uid && blogRec(c.blogId).uid != r.me.uid)) {
                throw fail("cannot delete this comment");
            }
            comments.values().removeIf(x -> x.id == c.id || x.parentId == c.id);
            return null;
        });
        on("POST", "dresstimeline/api/collect", true, r -> {
            long id = blogRec(r.n("blogId")).id;
            if (r.b("collect")) {
                r.me.collects.add(id);
            } else {
                r.me.collects.remove(id);
            }
            return null;
        });
        on("GET", "dresstimeline/api/collect/cursor/{uid}", false,
                r -> {
                    Set<Long> collects = player(r.id("uid")).collects;
                    return page(blogs(blogList(b -> collects.contains(b.id)), r.me), r.cursor(), "result");
                });
        on("GET", "dresstimeline/dto/interactiveMessage/cursor", true, r -> {
            int type = Integer.parseInt(r.query.getOrDefault("actionType", "0"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = events.size() - 1; i >= 0; i--) {
                JsonObject e = events.get(i);
                if (e.get("toUid").getAsLong() == r.me.uid && players.containsKey(e.get("fromUid").getAsLong())
                        && (type == 0 || e.get("actionType").getAsInt() == type)) {
                    JsonObject m = e.deepCopy();
                    m.add("actionUserInfo", tree(author(players.get(e.get("fromUid").getAsLong()), r.me)));
                    list.add(m);
                }
            }
            return page(list, r.cursor(), "result");
        });
        on("GET", "dresstimeline/dto/comment/praiseComment", false, r -> seed.get("praiseComments"));
        on("GET", "dresstimeline/dto/rankReward/collect/{userRewardId}", true, r -> claimOnce(r.me, "rank:" + r.id("userRewardId"), rewardsOf(message(3, r.id("userRewardId")), "props")));

        // messages and mail
        on("GET", "dressmessage/dto/userCountMessage", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messageGroups")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("unreadCount", r.me.unread.getOrDefault(g.get("name").getAsString(), 0));
                g.addProperty("lastMessageTime", r.me.timeCreate);
                list.add(g);
            }
            return list;
        });
        on("GET", "dressmessage/dressMessage/list", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject res = m.getAsJsonObject("result");
                int type = m.get("type").getAsInt();
                String key = (type == 2 ? "banner:" : type == 3 ? "rank:" : "card:") + res.get("id").getAsLong();
                if (!r.me.claimed.contains(key) && r.me.claimed.add("pushed:" + key)) { // each popup handed out once
                    list.add(m);
                }
            }
            return list;
        });
        on("GET", "dressmessage/dto/userCountMessage/read/{groupName}", true, r -> {
            r.me.unread.remove(r.path.get("groupName"));
            return null;
        });
        on("GET", "dressmail/dto/mail/list", true, r -> r.me.mails);
        on("GET", "dressmail/dto/mail/read/{mailId}", true, r -> {
            JsonObject m = mail(r.me, r.id("mailId"));
            m.addProperty("status", 0);
            return m;
        });
        on("GET", "dressmail/dto/mail/deleteRead", true, r -> {
            r.me.mails.removeIf(m -> m.get("status").getAsInt() == 0
                    && (m.get("attachType").getAsInt() != 2 || m.get("attachCollected").getAsBoolean()));
            return null;
        });
        on("GET", "dressmail/dto/mail/collect/{mailId}", true, r -> {
            JsonObject m = mail(r.me, r.id("mailId"));
            if (m.get("attachType").getAsInt() != 2 || m.get("attachCollected").getAsBoolean()) {
                throw fail("nothing to collect");
            }
            m.addProperty("attachCollected", true);
            m.addProperty("status", 0);
            return grantAll(r.me, rewardsOf(m, "rewards"));
        });

        // chapters and tickets
        on("GET", "dressdiary/dto/ticket/ticket/price", false, r -> seed.get("ticketPrice"));
        on("POST", "dressdiary/dto/ticket/ticket/buy", true, r -> {
            JsonObject price = seed.getAsJsonObject("ticketPrice");
            JsonObject consume = price.getAsJsonObject("consume");
            long count = r.n("count") > 0 ? r.n("count") : price.get("count").getAsLong();
            pay(r.me, consume.get("type").getAsInt(), consume.get("count").getAsLong() * count);
            r.me.tickets += count;
            return null;
        });
        on("GET", "dressdiary/dto/chapters", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            seed.getAsJsonArray("chapters").forEach(c -> list.add(chapter(c.getAsJsonObject(), r.me)));
            return list;
        });
        on("GET", "dressdiary/dto/chapters/{chapterId}", false, r -> {
            for (JsonElement c : seed.getAsJsonArray("chapters")) {
                if (c.getAsJsonObject().get("id").getAsLong() == r.id("chapterId")) {
                    return chapter(c.getAsJsonObject(), r.me);
                }
            }
            throw fail("no such chapter");
        });
        on("POST", "dressdiary/dto/episodeChallenge", true, r -> challenge(r));

        // tasks, sign-in, entries, share, new-user gift
        on("GET", "dresstask/dto/groups", true, r -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement g : seed.getAsJsonArray("taskGroups")) {
                List<JsonObject> tasks = new ArrayList<>();
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tasks")) {
                    tasks.add(task(t.getAsJsonObject(), r.me));
                }
                groups.add(o("type", g.getAsJsonObject().get("type").getAsInt(), "title", str(g.getAsJsonObject(), "title"), "userTasks", tasks));
            }
            return groups;
        });
        on("GET", "dresstask/dto/collect/{userTaskId}", true, r -> {
            for (JsonElement g : seed.getAsJsonArray("taskGroups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tasks")) {
                    JsonObject w = task(t.getAsJsonObject(), r.me);
                    if (w.get("id").getAsLong() == r.id("userTaskId")) {
                        if (w.get("status").getAsInt() != 1) {
                            throw fail("task not finished");
                        }
                        r.me.claimed.add("task:" + w.get("id").getAsLong() + ":" + period(t.getAsJsonObject()));
                        return grantAll(r.me, rewardsOf(t.getAsJsonObject(), "rewards"));
                    }
                }
            }
            throw fail("no such task");
        });
        on("GET", "dressactivity/v1/sign_in/list", true, r -> signInDays(r.me));
        on("GET", "dressactivity/v1/sign_in/sign", true, r -> {
            if (today().equals(r.me.signDate)) {
                throw fail("already signed in today");
            }
            JsonArray days = seed.getAsJsonArray("signIn");
            int index = r.me.signCount % days.size();
            r.me.signCount++;
            r.me.signDate = today();
            count(r.me, "sign_in");
            List<JsonObject> gifts = new ArrayList<>();
            for (JsonObject rw : grantAll(r.me, rewardsOf(days.get(index).getAsJsonObject(), "gifts"))) {
                gifts.add(gift(rw));
            }
            return gifts;
        });
        on("GET", "dressactivity/v1/entry/main", false, r -> {
            // the new-user gift once, until it is claimed; the sign-in after that, until today's is done
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement m : seed.getAsJsonArray("movables")) {
                int type = m.getAsJsonObject().get("type").getAsInt();
                if (r.me == null || (type == 1 ? !r.me.claimed.contains("newUserGift") && r.me.claimed.add("pushed:newUserGift")
                        : type != 0 || r.me.claimed.contains("newUserGift") && !today().equals(r.me.signDate))) {
                    list.add(m);
                }
            }
            return list;
        });
        on("POST", "dressactivity/dto/share", true, r -> {
            JsonObject s = seed.getAsJsonObject("share").deepCopy();
            s.addProperty("pid", r.n("pid"));
            s.addProperty("shareType", r.n("shareType"));
            s.addProperty("materialType", r.n("materialType"));
            count(r.me, "share");
            return s;
        });
        on("GET", "dressactivity/v1/new_user_gift/list", true, r -> {
            JsonObject g = seed.getAsJsonObject("newUserGift");
            // granted once; a later listing shows the same gift without granting it again
            boolean first = r.me.claimed.add("newUserGift");
            List<JsonObject> gifts = (first ? grantAll(r.me, rewardsOf(g, "gifts")) : rewardsOf(g, "gifts")).stream().map(this::gift).collect(Collectors.toList());
            List<JsonObject> items = new ArrayList<>();
            for (long id : longs(arr(g, "dressItems"))) {
                if (first) {
                    r.me.items.add(id);
                }
                items.add(fitting(fittings.get(id), r.me));
            }
            return o("gifts", gifts, "dressItems", items);
        });

        // welfare and lucky draw
        on("GET", "dressluckydraw/api/welfare/info", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("welfare")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                w.addProperty("opened", today().equals(r.me.daily.get("welfare:" + w.get("welfareInfoId").getAsLong())));
                list.add(w);
            }
            return list;
        });
        on("GET", "dressluckydraw/api/welfare/open/{welfareInfoId}", true, r -> {
            long id = r.id("welfareInfoId");
            JsonObject w = find(seed.getAsJsonArray("welfare"), "welfareInfoId", id);
            if (today().equals(r.me.daily.put("welfare:" + id, today()))) {
                throw fail("already opened today");
            }
            List<JsonObject> got = grantAll(r.me, rewardsOf(w, "rewards"));
            r.me.lastRewards.put("3:" + id, got.get(0));
            return o("dressRewards", got);
        });
        on("GET", "dressluckydraw/api/mediumDraw/info", true, r -> luckyInfo(r.me));
        on("GET", "dressluckydraw/api/mediumDraw/luckDraw", true, r -> {
            JsonObject lucky = seed.getAsJsonObject("lucky");
            int done = draws(r.me);
            if (done >= lucky.get("perDay").getAsInt()) {
                throw fail("no draws left today");
            }
            r.me.daily.put("lucky", today() + ":" + (done + 1));
            JsonArray items = lucky.getAsJsonArray("items");
            JsonObject item = items.get(random.nextInt(items.size())).getAsJsonObject();
            JsonObject reward = grant(r.me, item.getAsJsonObject("reward"));
            r.me.lastRewards.put("2:" + item.get("luckyItemId").getAsLong(), reward);
            return o("luckyItemId", item.get("luckyItemId").getAsInt(), "dressReward", reward);
        });
        on("GET", "dressluckydraw/api/mediumDraw/openPack/{packId}", true, r -> {
            JsonObject pack = find(seed.getAsJsonObject("lucky").getAsJsonArray("packs"), "packId", r.id("packId"));
            if (packStatus(r.me, pack) != 1) {
                throw fail("pack not available");
            }
            r.me.daily.put("pack:" + r.id("packId"), today());
            JsonObject reward = grant(r.me, pack.getAsJsonObject("reward"));
            r.me.lastRewards.put("1:" + r.id("packId"), reward);
            return reward;
        });
        on("GET", "dressluckydraw/api/mediumDraw/doubleReward/{targetId}/{targetType}", true, r -> {
            JsonObject last = r.me.lastRewards.remove(r.id("targetType") + ":" + r.id("targetId"));
            if (last == null) {
                throw fail("nothing to double");
            }
            return grant(r.me, last);
        });

        // gifts and ranks
        on("GET", "dressgift/api/gift/group", false, r -> seed.get("giftGroups"));
        on("POST", "dressgift/api/gift/send", true, r -> sendGift(r));
        on("GET", "dressgift/api/gift/received/{uid}", false, r -> {
            Map<String, JsonObject> byGift = new LinkedHashMap<>();
            for (JsonObject g : giftRecords) {
                if (g.get("to").getAsLong() == r.id("uid")) {
                    JsonObject sum = byGift.computeIfAbsent(g.get("name").getAsString(),
                            k -> o("type", g.get("position").getAsInt(), "name", k, "icon", g.get("icon").getAsString(), "count", 0));
                    sum.addProperty("count", sum.get("count").getAsInt() + g.get("count").getAsInt());
                }
            }
            return new ArrayList<>(byGift.values());
        });
        on("GET", "dressgift/api/gift/received/detail", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = giftRecords.size() - 1; i >= 0; i--) {
                JsonObject g = giftRecords.get(i);
                Player from = players.get(g.get("from").getAsLong());
                if (g.get("to").getAsLong() == r.me.uid && from != null) {
                    list.add(o("senderUid", from.uid, "senderName", from.nickname, "senderAvatar", from.avatar,
                            "timeCreate", g.get("time").getAsLong(), "giftInfo", g.get("name").getAsString() + " x" + g.get("count").getAsInt()));
                }
            }
            return page(list, r.cursor(), "result");
        });
        on("GET", "dressgift/api/gift/rank/{week}/{action}", false, r -> rank(r));

        // orders
        on("GET", "dressorder/dto/goods", false, r -> o("goodsCards", goods("card"), "goodsItems", goods("item"),
                "diamondCount", r.me == null ? 0 : r.me.diamonds, "coinCount", r.me == null ? 0 : r.me.coins));
        on("GET", "dressorder/dto/wx/unify/{goodsId}", true, r -> {
            JsonObject g = goodsById(r.id("goodsId"));
            String id = "DO" + (++nextId);
            orders.put(id, o("orderId", id, "uid", r.me.uid, "goodsId", g.get("id").getAsLong(), "status", 0,
                    "timeCreate", System.currentTimeMillis(), "medium", g.get("mediumCount").getAsInt(),
                    "mediumInfo", str(g, "mediumLabel"), "moneyInfo", str(g, "moneyLabel")));
            // The sign field is always the fixed text "unsigned", and prepayid is made here from
            // the local order id. Real WeChat Pay is different: its unified order call returns the
            // prepay id, and the app-pay parameters carry a signature computed over the other
            // fields.
            return o("out_trade_no", id, "appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + id,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
        });
        on("GET", "dressorder/dto/order/detail/{orderId}", true, r -> order(r.me, r.path.get("orderId")));
        on("GET", "dressorder/dto/order/refund/{orderId}", true, r -> order(r.me, r.path.get("orderId")));
        on("GET", "dressorder/dto/chargeOrder/cursor", true, r -> {
            List<JsonObject> list = orders.values().stream().filter(o -> o.get("uid").getAsLong() == r.me.uid).collect(Collectors.toList());
            Collections.reverse(list);
            return page(list, r.cursor(), "orderDetails");
        });
        on("GET", "dressorder/dto/payOrder/cursor", true, r -> {
            List<JsonObject> list = new ArrayList<>(r.me.buyRecords);
            Collections.reverse(list);
            return page(list, r.cursor(), "result");
        });
        on("GET", "dressorder/dto/drawCard/{goodsId}", true, r -> claimOnce(r.me, "card:" + r.id("goodsId"), rewardsOf(message(1, r.id("goodsId")), "rewards")));

        // wardrobe, dress-up and store
        on("GET", "dressfitting/dto/main", true, r -> mainDress(r.me));
        on("GET", "dressfitting/dto/dressGroup", false, r -> seed.get("dressGroups"));
        on("GET", "dressfitting/dto/dressItems/group/{groupId}", false, r -> fittings.values().stream()
                .filter(f -> f.get("groupId").getAsLong() == r.id("groupId")).map(f -> fitting(f, r.me)).collect(Collectors.toList()));
        on("GET", "dressfitting/dto/dressItems/suit/{suitId}", false, r -> suitWire(byId(suits, r.id("suitId")), r.me).get("dressItems"));
        on("GET", "dressfitting/dto/dressItems/guide", false, r -> longs(seed.getAsJsonArray("guideFittings")).stream()
                .map(id -> fitting(fittings.get(id), r.me)).collect(Collectors.toList()));
        on("GET", "dressfitting/dto/dress/random", false, r -> {
            Map<Long, List<JsonObject>> byGroup = new LinkedHashMap<>();
            fittings.values().forEach(f -> byGroup.computeIfAbsent(f.get("groupId").getAsLong(), k -> new ArrayList<>()).add(f));
            return byGroup.values().stream().map(l -> fitting(l.get(random.nextInt(l.size())), r.me)).collect(Collectors.toList());
        });
        on("GET", "dressfitting/dto/userDressTarget", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement g : seed.getAsJsonArray("dressGroups")) {
                long gid = g.getAsJsonObject().get("id").getAsLong();
                List<JsonObject> items = r.me.items.stream().map(fittings::get).filter(f -> f != null && f.get("groupId").getAsLong() == gid)
                        .map(f -> o("dressItemId", f.get("id").getAsLong(), "dressGroupId", gid, "dressIcon", str(f, "icon")))
                        .collect(Collectors.toList());
                if (!items.isEmpty()) {
                    list.add(o("title", str(g.getAsJsonObject(), "name"), "itemList", items));
                }
            }
            return list;
        });
        on("PUT", "dressfitting/dto/save", true, r -> {
            long actorId = r.n("actorId") > 0 ? r.n("actorId") : r.n("id") % 1000;
            if (!r.me.actors.contains(actorId)) {
                throw fail("role not unlocked");
            }
            List<Long> ids = new ArrayList<>();
            if (r.has("fittingItems")) {
                for (JsonElement f : r.body.getAsJsonArray("fittingItems")) {
                    long id = f.getAsJsonObject().get("id").getAsLong();
                    if (!owns(r.me, ITEM_FITTING, id)) {
                        throw fail("item not owned: " + id);
                    }
                    ids.add(id);
                }
            }
            JsonObject saved = r.me.dresses.computeIfAbsent(actorId, k -> new JsonObject());
            for (String k : new String[]{"name", "poster", "avatar", "icon"}) {
                if (r.has(k)) {
                    saved.addProperty(k, r.s(k));
                }
            }
            saved.add("fittingIds", tree(ids));
            count(r.me, "dress");
            return dress(actors.get(actorId), r.me, 1);
        });
        on("GET", "dressfitting/dto/dressSuit", false, r -> suits.values().stream().map(s -> suitWire(s, r.me)).collect(Collectors.toList()));
        on("GET", "dressfitting/dto/main/feedInfo", false, r -> o("storeItemList", storeItems(r.me, null).stream().limit(4).collect(Collectors.toList())));
        on("GET", "dressfitting/dto/shop/list", false, r -> {
            JsonArray list = seed.getAsJsonArray("shopGroups").deepCopy();
            for (JsonElement g : list) { // each list's first group comes with its first page
                JsonArray sub = arr(g.getAsJsonObject(), "storeGroups");
                if (sub.size() > 0) {
                    sub.get(0).getAsJsonObject().add("storePage", shopPage(sub.get(0).getAsJsonObject(), r.me, 0));
                }
            }
            return list;
        });
        on("GET", "dressfitting/dto/shop/cursor/items/{groupId}", false, r -> {
            for (JsonElement g : seed.getAsJsonArray("shopGroups")) {
                for (JsonElement k : arr(g.getAsJsonObject(), "storeGroups").asList().isEmpty() ? List.of(g) : arr(g.getAsJsonObject(), "storeGroups").asList()) {
                    JsonObject group = k.getAsJsonObject();
                    if (group.get("id").getAsLong() == r.id("groupId")) {
                        return shopPage(group, r.me, r.cursor());
                    }
                }
            }
            throw fail("no such shop group");
        });
        on("GET", "dressfitting/buy/details/{buyItemId}", false, r -> buyDetail(r.id("buyItemId"), r.me));
        on("GET", "dressfitting/buy/paid/{buyItemId}", true, r -> buy(r.me, r.me, r.id("buyItemId")));

        // paintings and productions
        on("GET", "dressfitting/api/dressItem/{cname}", false, r -> paintings.values().stream()
                .filter(p -> r.path.get("cname").equals(str(p, "cname"))).map(p -> painting(p, r.me)).collect(Collectors.toList()));
        on("GET", "dressfitting/api/pencil/cursor/{type}", true, r -> page(works.values().stream()
                .filter(w -> w.get("uid").getAsLong() == r.me.uid && w.get("type").getAsLong() == r.id("type"))
                .sorted(Comparator.comparingLong((JsonObject w) -> w.get("timeUpdate").getAsLong()).reversed())
                .map(w -> work(w, r.me)).collect(Collectors.toList()), r.cursor(), "result"));
        on("POST", "dressfitting/api/pencil/{type}", true, r -> {
            long paintingId = r.n("dressItemId");
            if (paintings.containsKey(paintingId) && !owns(r.me, ITEM_PAINTING, paintingId)) {
                throw fail("painting not owned");
            }
            JsonObject w = r.has("id") && works.containsKey(r.n("id")) ? works.get(r.n("id")) : o("id", ++nextId, "uid", r.me.uid);
            w.addProperty("type", r.id("type"));
            w.addProperty("dressItemId", paintingId);
            for (String k : new String[]{"name", "icon", "productionUrl"}) {
                w.addProperty(k, r.s(k));
            }
            w.addProperty("timeUpdate", System.currentTimeMillis());
            works.put(w.get("id").getAsLong(), w);
            count(r.me, "painting");
            return work(w, r.me);
        });
        on("DELETE", "dressfitting/api/pencil/{id}", true, r -> {
            JsonObject w = works.get(r.id("id"));
            if (w == null || w.get("uid").getAsLong() != r.me.uid) {
                throw fail("no such work");
            }
            works.remove(r.id("id"));
            return work(w, r.me);
        });
        on("GET", "dressfitting/api/production/cursor/{uid}", false, r -> {
            Player p = player(r.id("uid"));
            Set<Long> top = stickTop.getOrDefault(p.uid, new HashSet<>());
            List<JsonObject> list = new ArrayList<>();
            works.values().stream().filter(w -> w.get("uid").getAsLong() == p.uid).forEach(w -> list.add(o(
                    "productionId", w.get("id").getAsLong(), "productionType", 2, "img", str(w, "productionUrl"),
                    "bgImg", str(w, "icon"), "stickTop", top.contains(w.get("id").getAsLong()))));
            p.dresses.forEach((actorId, d) -> {
                if (d.has("poster")) {
                    list.add(o("productionId", p.uid * 1000 + actorId, "productionType", 1, "img", str(d, "poster"),
                            "bgImg", str(d, "poster"), "stickTop", top.contains(p.uid * 1000 + actorId)));
                }
            });
            list.sort(Comparator.comparing((JsonObject j) -> !j.get("stickTop").getAsBoolean()));
            return page(list, r.cursor(), "result");
        });
        on("POST", "dressfitting/api/production/stickTop", true, r -> {
            Set<Long> top = stickTop.computeIfAbsent(r.me.uid, k -> new HashSet<>());
            if (r.b("stickTop")) {
                top.add(r.n("productionId"));
            } else {
                top.remove(r.n("productionId"));
            }
            return null;
        });
    }

    // ---- users and sessions

    private Player newPlayer(long uid, int state, String account) {
        Player p = new Player();
        p.uid = uid;
        p.state = state;
        p.account = account;
        p.timeCreate = System.currentTimeMillis();
        p.nickname = "Player" + uid;
        p.inviteCode = Long.toString(uid * 7919L, 36).toUpperCase();
        JsonObject start = seed.getAsJsonObject("newPlayer");
        p.coins = start.get("coins").getAsLong();
        p.diamonds = start.get("diamonds").getAsLong();
        p.tickets = start.get("tickets").getAsLong();
        p.avatar = str(start, "avatar");
        p.items.addAll(longs(start.getAsJsonArray("items")));
        p.actors.addAll(longs(start.getAsJsonArray("actors")));
        p.paintings.addAll(longs(start.getAsJsonArray("paintings")));
        for (JsonElement m : seed.getAsJsonArray("mails")) {
            JsonObject mail = m.getAsJsonObject().deepCopy();
            mail.addProperty("status", 1);
            mail.addProperty("attachCollected", false);
            mail.addProperty("timeCreate", p.timeCreate);
            p.mails.add(mail);
        }
        players.put(uid, p);
        if (account != null) {
            accounts.put(account, uid);
        }
        return p;
    }

    private Player guestFor(String deviceId) {
        String account = "device:" + (deviceId == null ? UUID.randomUUID() : deviceId);
        Long uid = accounts.get(account);
        Player p = uid == null ? null : players.get(uid);
        if (p == null || p.state != 0) {
            p = newPlayer(++nextId, 0, account);
            p.deviceId = deviceId;
        }
        return p;
    }

    private String deviceOf(Req r) {
        return r.header.has("deviceId") ? r.header.get("deviceId").getAsString() : null;
    }

    /** Logs in to the account, binding it to the calling guest when the account is new. */
    private JsonObject bind(Req r, String account, String nickname, String avatar) {
        Long uid = accounts.get(account);
        Player p = uid == null ? null : players.get(uid);
        if (p == null) {
            if (r.me != null && r.me.state == 0) {
                p = r.me;
                accounts.remove(p.account);
                p.account = account;
                p.state = 1;
                accounts.put(account, p.uid);
            } else {
                p = newPlayer(++nextId, 1, account);
            }
            if (nickname != null) {
                p.nickname = nickname;
            }
            if (avatar != null) {
                p.avatar = avatar;
            }
        }
        count(p, "login");
        return session(p, r);
    }

    private JsonObject session(Player p, Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, p.uid);
        JsonObject u = user(p, p);
        u.addProperty("token", token);
        u.addProperty("tokenUpdateAt", System.currentTimeMillis());
        return o("user", u, "token", token);
    }

    private Player player(long uid) throws ApiError {
        Player p = players.get(uid);
        if (p == null) {
            throw fail("no such user");
        }
        return p;
    }

    JsonObject user(Player p, Player viewer) {
        JsonObject u = author(p, viewer);
        long praises = blogs.values().stream().filter(b -> b.uid == p.uid).mapToLong(b -> b.praises.size()).sum();
        JsonObject more = o("uid", p.uid, "state", p.state, "expire", System.currentTimeMillis() + 30L * 86400000L,
                "intro", p.intro, "poster", p.poster, "city", p.city, "birthday", p.birthday, "gender", p.gender,
                "inviteCode", p.invitedBy, "diamondCount", p.diamonds, "coinCount", p.coins, "ticketCount", p.tickets,
                "userMediums", List.of(o("type", DIAMOND, "count", p.diamonds), o("type", COIN, "count", p.coins), o("type", TICKET, "count", p.tickets)),
                "countDressItem", p.items.size(), "countPraise", praises,
                "countGiftReceive", giftRecords.stream().filter(g -> g.get("to").getAsLong() == p.uid).mapToLong(g -> g.get("count").getAsLong()).sum(),
                "countGiftSend", giftRecords.stream().filter(g -> g.get("from").getAsLong() == p.uid).mapToLong(g -> g.get("count").getAsLong()).sum(),
                "countFollowed", players.values().stream().filter(x -> x.following.contains(p.uid)).count(),
                "countFollowing", p.following.size(), "tencentImUserSig", "sig-" + p.uid);
        more.entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
        return u;
    }

    JsonObject author(Player p, Player viewer) {
        if (p == null) {
            return null;
        }
        boolean following = viewer != null && viewer.following.contains(p.uid);
        boolean followed = viewer != null && p.following.contains(viewer.uid);
        return o("id", p.uid, "targetUid", p.uid, "nickname", p.nickname, "avatar", p.avatar,
                "timeCreate", p.timeCreate, "following", following, "followed", followed, "friend", following && followed,
                "blacking", viewer != null && viewer.blacking.contains(p.uid), "blacked", viewer != null && p.blacking.contains(viewer.uid));
    }

    // ---- blogs

    private BlogRec addBlog(long uid, String content, int type, List<Long> dressInfo) {
        BlogRec b = new BlogRec();
        b.id = ++nextId;
        b.uid = uid;
        b.content = content;
        b.type = type;
        b.dressInfo = dressInfo;
        b.time = System.currentTimeMillis() + b.id;
        blogs.put(b.id, b);
        return b;
    }

    private BlogRec blogRec(long id) throws ApiError {
        BlogRec b = blogs.get(id);
        if (b == null) {
            throw fail("no such blog");
        }
        return b;
    }

    private List<BlogRec> blogList(Predicate<BlogRec> filter) {
        List<BlogRec> list = blogs.values().stream().filter(filter).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((BlogRec b) -> b.time).reversed());
        return list;
    }

    private List<JsonObject> blogs(List<BlogRec> list, Player viewer) {
        return list.stream().map(b -> blog(b, viewer)).collect(Collectors.toList());
    }

    JsonObject blog(BlogRec b, Player viewer) {
        List<String> images = b.images;
        List<CommentRec> cs = comments.values().stream().filter(c -> c.blogId == b.id).collect(Collectors.toList());
        return o("id", b.id, "uid", b.uid, "author", author(players.get(b.uid), viewer), "content", b.content, "type", b.type,
                "images", images, "poster", images.isEmpty() ? null : images.get(0), "timeCreate", b.time,
                "countPraise", b.praises.size(), "countComment", cs.size(), "countFittingCopy", b.copies,
                "comments", cs.stream().filter(c -> c.parentId == 0).limit(3).map(c -> comment(c, viewer)).collect(Collectors.toList()),
                "myPraised", viewer != null && b.praises.containsKey(viewer.uid), "collect", viewer != null && viewer.collects.contains(b.id),
                "hasDressInfo", !b.dressInfo.isEmpty(), "dressInfo", b.dressInfo,
                "praiseAvatars", b.praises.keySet().stream().limit(5).map(u -> author(players.get(u), viewer)).collect(Collectors.toList()));
    }

    JsonObject comment(CommentRec c, Player viewer) {
        return o("id", c.id, "blogId", c.blogId, "author", author(players.get(c.uid), viewer), "content", c.content, "timeCreate", c.time,
                "atAuthor", c.atUid == 0 ? null : author(players.get(c.atUid), viewer), "countPraise", c.praises.size(),
                "myPraised", viewer != null && c.praises.contains(viewer.uid),
                "children", comments.values().stream().filter(x -> x.parentId == c.id).map(x -> comment(x, viewer)).collect(Collectors.toList()));
    }

    private void event(long toUid, long fromUid, int actionType, String desc, String content, Long blogId) {
        if (toUid == fromUid) {
            return;
        }
        BlogRec b = blogId == null ? null : blogs.get(blogId);
        events.add(o("toUid", toUid, "fromUid", fromUid, "actionType", actionType, "actionDesc", desc, "actionContent", content,
                "actionTargetContent", b == null ? null : b.content, "actionTargetImage", b == null || b.images.isEmpty() ? null : b.images.get(0),
                "timeCreate", System.currentTimeMillis(), "url", b == null ? "ttd://dress.com/activity/UserActivity?userId=" + fromUid
                        : "ttd://dress.com/activity/BlogDetailActivity?blogId=" + b.id + "&blogUserId=" + b.uid));
    }

    private void bump(Player p, String group) {
        if (p != null) {
            p.unread.merge(group, 1, Integer::sum);
        }
    }

    // ---- items, store and purchases

    private boolean owns(Player p, int itemType, long id) {
        if (p == null) {
            return false;
        }
        switch (itemType) {
            case ITEM_FITTING: return p.items.contains(id);
            case ITEM_SUIT: return p.suits.contains(id);
            case ITEM_PAINTING: return p.paintings.contains(id);
            default: return p.actors.contains(id);
        }
    }

    private JsonObject buyItem(JsonObject item, int itemType, long id, Player viewer) {
        if (!item.has("buyItem")) {
            return null;
        }
        JsonObject bi = item.getAsJsonObject("buyItem").deepCopy();
        bi.addProperty("itemType", itemType);
        bi.addProperty("icon", str(item, "icon"));
        bi.addProperty("got", owns(viewer, itemType, id));
        bi.addProperty("pricePaid", viewer == null ? 0 : viewer.buyRecords.stream().filter(b -> b.get("buyItemId").getAsLong() == bi.get("id").getAsLong()).count());
        for (String k : new String[]{"updateAt", "coolTimeLeft", "discountPrice"}) {
            if (!bi.has(k)) {
                bi.addProperty(k, 0);
            }
        }
        if (!bi.has("discountEnable")) {
            bi.addProperty("discountEnable", false);
        }
        return bi;
    }

    JsonObject fitting(JsonObject f, Player viewer) {
        JsonObject w = f.deepCopy();
        long id = f.get("id").getAsLong();
        w.addProperty("got", owns(viewer, ITEM_FITTING, id));
        w.addProperty("dressId", 0);
        w.addProperty("paidCount", 0);
        for (String k : new String[]{"bg", "actor", "match"}) {
            w.addProperty(k, f.has(k) && f.get(k).getAsBoolean());
        }
        w.add("children", arr(f, "children"));
        w.add("buyItem", buyItem(f, ITEM_FITTING, id, viewer));
        return w;
    }

    private JsonObject suitOf(long fittingId) {
        for (JsonObject s : suits.values()) {
            if (longs(s.getAsJsonArray("items")).contains(fittingId)) {
                return s;
            }
        }
        return null;
    }

    JsonObject suitWire(JsonObject s, Player viewer) {
        long id = s.get("id").getAsLong();
        return o("id", id, "name", str(s, "name"), "icon", str(s, "icon"), "got", owns(viewer, ITEM_SUIT, id),
                "buyItem", buyItem(s, ITEM_SUIT, id, viewer), "dressItems", longs(s.getAsJsonArray("items")).stream()
                        .map(i -> fitting(fittings.get(i), viewer)).collect(Collectors.toList()));
    }

    JsonObject painting(JsonObject p, Player viewer) {
        JsonObject w = p.deepCopy();
        long id = p.get("id").getAsLong();
        w.addProperty("got", owns(viewer, ITEM_PAINTING, id));
        w.add("buyItem", buyItem(p, ITEM_PAINTING, id, viewer));
        return w;
    }

    private JsonObject work(JsonObject w, Player viewer) {
        JsonObject c = w.deepCopy();
        JsonObject p = paintings.get(w.get("dressItemId").getAsLong());
        c.add("painting", p == null ? JsonNull.INSTANCE : painting(p, viewer));
        return c;
    }

    JsonObject dress(JsonObject actor, Player viewer, int type) {
        long actorId = actor.get("actorId").getAsLong();
        JsonObject saved = viewer == null ? null : viewer.dresses.get(actorId);
        List<Long> ids = saved != null && saved.has("fittingIds") ? longs(saved.getAsJsonArray("fittingIds")) : longs(actor.getAsJsonArray("fittings"));
        // a locked role's id is its actorId: the app takes the actorId of a locked role from its id
        long id = (viewer == null || type == 2 ? 0 : viewer.uid * 1000) + actorId;
        return o("id", id, "actorId", actorId, "uid", viewer == null ? 0 : viewer.uid,
                "name", saved != null && saved.has("name") ? str(saved, "name") : str(actor, "name"),
                "icon", saved != null && saved.has("icon") ? str(saved, "icon") : str(actor, "icon"),
                "avatar", saved != null && saved.has("avatar") ? str(saved, "avatar") : str(actor, "avatar"),
                "poster", saved != null && saved.has("poster") ? str(saved, "poster") : null,
                "status", owns(viewer, ITEM_ACTOR, actorId) ? 1 : 0, "type", type,
                "fittingItems", ids.stream().filter(fittings::containsKey).map(i -> {
                    JsonObject f = fitting(fittings.get(i), viewer);
                    f.addProperty("dressId", id);
                    return f;
                }).collect(Collectors.toList()),
                "buyItem", buyItem(actor, ITEM_ACTOR, actorId, viewer));
    }

    private JsonObject mainDress(Player p) {
        List<JsonObject> mine = new ArrayList<>(), locked = new ArrayList<>();
        JsonObject first = null;
        for (JsonObject a : actors.values()) {
            if (first == null) {
                first = dress(a, p, 0);
            } else if (p.actors.contains(a.get("actorId").getAsLong())) {
                mine.add(dress(a, p, 1));
            } else {
                locked.add(dress(a, p, 2));
            }
        }
        return o("defaultActor", first, "userActorDressList", mine, "lockActorDressList", locked, "dressPositions", seed.get("dressPositions"));
    }

    private JsonObject shopPage(JsonObject group, Player viewer, int cursor) {
        long dressGroup = group.has("dressGroupId") ? group.get("dressGroupId").getAsLong() : 0;
        return page(storeItems(viewer, str(group, "kind")).stream().filter(i -> dressGroup == 0
                || i.get("targetGroupId").getAsLong() == dressGroup).collect(Collectors.toList()), cursor, "storeItems");
    }

    private List<JsonObject> storeItems(Player viewer, String kind) {
        List<JsonObject> list = new ArrayList<>();
        Map<Long, JsonObject> source = "suit".equals(kind) ? suits : "painting".equals(kind) ? paintings : "actor".equals(kind) ? actors : fittings;
        int itemType = "suit".equals(kind) ? ITEM_SUIT : "painting".equals(kind) ? ITEM_PAINTING : "actor".equals(kind) ? ITEM_ACTOR : ITEM_FITTING;
        if (kind == null) {
            suits.values().forEach(s -> list.add(storeItem(s, ITEM_SUIT, viewer)));
        }
        source.values().stream().filter(i -> i.has("buyItem")).forEach(i -> list.add(storeItem(i, itemType, viewer)));
        return list;
    }

    private JsonObject storeItem(JsonObject item, int itemType, Player viewer) {
        long id = item.get(itemType == ITEM_ACTOR ? "actorId" : "id").getAsLong();
        return o("id", id, "targetId", id, "targetGroupId", item.has("groupId") ? item.get("groupId").getAsLong() : 0,
                "banner", str(item, "icon"), "poster", str(item, item.has("poster") ? "poster" : "icon"), "tagIcon", null,
                "timeLeft", 0, "got", owns(viewer, itemType, id), "buyItem", buyItem(item, itemType, id, viewer));
    }

    private JsonObject buyTarget(long buyItemId) throws ApiError {
        JsonObject t = buyItems.get(buyItemId);
        if (t == null) {
            throw fail("no such item");
        }
        return t;
    }

    private JsonObject buyDetail(long buyItemId, Player viewer) throws ApiError {
        JsonObject t = buyTarget(buyItemId);
        int type = t.get("itemType").getAsInt();
        long id = t.get("targetId").getAsLong();
        JsonObject item = type == ITEM_SUIT ? suits.get(id) : type == ITEM_PAINTING ? paintings.get(id) : type == ITEM_ACTOR ? actors.get(id) : fittings.get(id);
        List<JsonObject> items = type == ITEM_SUIT ? longs(item.getAsJsonArray("items")).stream().map(i -> fitting(fittings.get(i), viewer)).collect(Collectors.toList())
                : type == ITEM_FITTING ? List.of(fitting(item, viewer)) : new ArrayList<>();
        return o("title", str(item, "name"), "info", str(item, "info"), "poster", str(item, item.has("poster") ? "poster" : "icon"),
                "bgImg", str(seed, "buyBackground"), "planTag", arr(item, "tags"), "dressItems", items,
                "dressItemIcons", items.stream().map(f -> str(f, "icon")).collect(Collectors.toList()), "buyItem", buyItem(item, type, id, viewer));
    }

    /** Buys a shop item for receiver, paid by payer; price types 2 and 3 cost diamonds or coins, the others are earned by video, share or try. */
    private JsonObject buy(Player payer, Player receiver, long buyItemId) throws ApiError {
        JsonObject t = buyTarget(buyItemId);
        int type = t.get("itemType").getAsInt();
        long id = t.get("targetId").getAsLong();
        JsonObject item = type == ITEM_SUIT ? suits.get(id) : type == ITEM_PAINTING ? paintings.get(id) : type == ITEM_ACTOR ? actors.get(id) : fittings.get(id);
        JsonObject bi = item.getAsJsonObject("buyItem");
        if (!owns(receiver, type, id)) {
            int priceType = bi.get("priceType").getAsInt();
            long price = bi.has("discountEnable") && bi.get("discountEnable").getAsBoolean() ? bi.get("discountPrice").getAsLong() : bi.get("price").getAsLong();
            if (priceType == 2 || priceType == 3) {
                pay(payer, priceType == 2 ? DIAMOND : COIN, price);
                payer.buyRecords.add(o("buyItemId", buyItemId, "wareName", str(item, "name"), "mediumType", priceType == 2 ? DIAMOND : COIN,
                        "mediumCount", price, "timeCreate", System.currentTimeMillis()));
            }
            switch (type) {
                case ITEM_SUIT:
                    receiver.suits.add(id);
                    receiver.items.addAll(longs(item.getAsJsonArray("items")));
                    break;
                case ITEM_PAINTING: receiver.paintings.add(id); break;
                case ITEM_ACTOR: receiver.actors.add(id); break;
                default: receiver.items.add(id);
            }
            count(payer, "buy");
        }
        return o("status", 1, "userTargetId", id);
    }

    private void pay(Player p, int medium, long amount) throws ApiError {
        long have = medium == DIAMOND ? p.diamonds : medium == COIN ? p.coins : p.tickets;
        if (have < amount) {
            throw fail(medium == DIAMOND ? "not enough diamonds" : medium == COIN ? "not enough coins" : "not enough tickets");
        }
        if (medium == DIAMOND) {
            p.diamonds -= amount;
        } else if (medium == COIN) {
            p.coins -= amount;
        } else {
            p.tickets -= amount;
        }
    }

    // ---- rewards

    private JsonObject grant(Player p, JsonObject reward) {
        int type = reward.get("type").getAsInt();
        long count = reward.has("count") ? reward.get("count").getAsLong() : reward.has("num") ? reward.get("num").getAsLong() : 1;
        if (type == DIAMOND) {
            p.diamonds += count;
        } else if (type == COIN) {
            p.coins += count;
        } else if (type == TICKET) {
            p.tickets += count;
        } else if (type == ITEM_FITTING && reward.has("targetId")) {
            p.items.add(reward.get("targetId").getAsLong());
        }
        JsonObject w = o("type", type, "count", count, "name", str(reward, "name"), "icon", str(reward, reward.has("icon") ? "icon" : "url"));
        for (String k : new String[]{"targetId", "multiply"}) {
            if (reward.has(k)) {
                w.add(k, reward.get(k));
            }
        }
        return w;
    }

    private List<JsonObject> grantAll(Player p, List<JsonObject> rewards) {
        return rewards.stream().map(r -> grant(p, r)).collect(Collectors.toList());
    }

    private List<JsonObject> claimOnce(Player p, String key, List<JsonObject> rewards) throws ApiError {
        if (!p.claimed.add(key)) {
            throw fail("already collected");
        }
        return grantAll(p, rewards);
    }

    private JsonObject gift(JsonObject reward) {
        return o("type", reward.get("type").getAsInt(), "mediumType", reward.get("type").getAsInt(), "num", reward.get("count").getAsInt(),
                "count", reward.get("count").getAsInt(),
                "multiply", reward.has("multiply") ? reward.get("multiply").getAsInt() : 1, "name", str(reward, "name"), "url", str(reward, "icon"));
    }

    private List<JsonObject> rewardsOf(JsonObject holder, String key) {
        List<JsonObject> list = new ArrayList<>();
        arr(holder, key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private JsonObject message(int type, long id) throws ApiError {
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("type").getAsInt() == type && m.getAsJsonObject("result").get("id").getAsLong() == id) {
                return m.getAsJsonObject("result");
            }
        }
        throw fail("no such reward");
    }

    private JsonObject mail(Player p, long id) throws ApiError {
        return p.mails.stream().filter(m -> m.get("id").getAsLong() == id).findFirst().orElseThrow(() -> fail("no such mail"));
    }

    // ---- tasks, sign-in, lucky draw

    private void count(Player p, String action) {
        p.counters.merge(action, 1, Integer::sum);
        p.counters.merge(action + "@" + today(), 1, Integer::sum);
    }

    private String period(JsonObject task) {
        return task.has("daily") && task.get("daily").getAsBoolean() ? today() : "once";
    }

    private JsonObject task(JsonObject t, Player p) {
        String period = period(t);
        String action = t.get("action").getAsString();
        int done = p.counters.getOrDefault(period.equals("once") ? action : action + "@" + today(), 0);
        int target = t.get("target").getAsInt();
        boolean collected = p.claimed.contains("task:" + t.get("id").getAsLong() + ":" + period);
        JsonObject w = t.deepCopy();
        w.addProperty("countFinish", Math.min(done, target));
        w.addProperty("countTarget", target);
        w.addProperty("status", collected ? 2 : done >= target ? 1 : 0);
        return w;
    }

    private List<JsonObject> signInDays(Player p) {
        JsonArray days = seed.getAsJsonArray("signIn");
        int doneInCycle = p.signCount % days.size();
        boolean signedToday = today().equals(p.signDate);
        if (signedToday && doneInCycle == 0) {
            doneInCycle = days.size();
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            JsonObject d = days.get(i).getAsJsonObject();
            int prizeType = i < doneInCycle ? 0 : (i == doneInCycle && !signedToday ? 2 : 1);
            list.add(o("day", i + 1, "prizeType", prizeType, "gifts", rewardsOf(d, "gifts").stream().map(this::gift).collect(Collectors.toList())));
        }
        return list;
    }

    private int draws(Player p) {
        String v = p.daily.get("lucky");
        return v != null && v.startsWith(today() + ":") ? Integer.parseInt(v.substring(v.indexOf(':') + 1)) : 0;
    }

    private int packStatus(Player p, JsonObject pack) {
        if (today().equals(p.daily.get("pack:" + pack.get("packId").getAsLong()))) {
            return 2;
        }
        return draws(p) >= pack.get("need").getAsInt() ? 1 : 0;
    }

    private JsonObject luckyInfo(Player p) {
        JsonObject lucky = seed.getAsJsonObject("lucky");
        int done = draws(p), perDay = lucky.get("perDay").getAsInt();
        List<JsonObject> items = new ArrayList<>(), packs = new ArrayList<>();
        lucky.getAsJsonArray("items").forEach(e -> {
            JsonObject i = e.getAsJsonObject();
            JsonObject rw = i.getAsJsonObject("reward");
            items.add(o("luckyItemId", i.get("luckyItemId").getAsInt(), "mediumCount", rw.get("count").getAsInt(),
                    "mediumType", rw.get("type").getAsInt(), "icon", str(rw, "icon")));
        });
        lucky.getAsJsonArray("packs").forEach(e -> {
            JsonObject k = e.getAsJsonObject();
            packs.add(o("packId", k.get("packId").getAsInt(), "status", packStatus(p, k), "packImg", str(k, "packImg"),
                    "openedImg", str(k, "openedImg"), "notice", str(k, "notice"), "need", k.get("need").getAsInt()));
        });
        return o("drawInfoLucky", o("hasLuckyCount", done, "canLuckyCount", perDay, "canDraw", done < perDay, "coolTime", 0, "luckyItem", items),
                "drawInfoPackItems", packs);
    }

    // ---- chapters

    private JsonObject chapter(JsonObject c, Player p) {
        JsonObject w = c.deepCopy();
        w.remove("episodes");
        List<JsonObject> episodes = new ArrayList<>();
        boolean enabled = true;
        for (JsonElement e : arr(c, "episodes")) {
            JsonObject ep = e.getAsJsonObject().deepCopy();
            int best = p == null ? 0 : p.bestScores.getOrDefault(ep.get("id").getAsLong(), 0);
            ep.addProperty("myMaxScore", best);
            ep.addProperty("myRateScore", rate(ep, best));
            ep.addProperty("challengeEnable", enabled);
            ep.remove("targetTags");
            JsonArray rewards = arr(ep, "rewards");
            for (int i = 0; i < rewards.size(); i++) {
                rewards.get(i).getAsJsonObject().addProperty("collected", i < rate(ep, best));
            }
            episodes.add(ep);
            enabled = best > 0;
        }
        w.add("chapterEpisodes", tree(episodes));
        w.addProperty("childrenCount", episodes.size());
        return w;
    }

    private int rate(JsonObject episode, int score) {
        int rate = 0;
        for (JsonElement t : arr(episode, "rateScores")) {
            rate += score >= t.getAsInt() ? 1 : 0;
        }
        return rate;
    }

    private JsonObject challenge(Req r) throws ApiError {
        long episodeId = r.n("episodeId");
        JsonObject chapterOf = null, episode = null, next = null;
        for (JsonElement c : seed.getAsJsonArray("chapters")) {
            JsonArray eps = arr(c.getAsJsonObject(), "episodes");
            for (int i = 0; i < eps.size(); i++) {
                if (eps.get(i).getAsJsonObject().get("id").getAsLong() == episodeId) {
                    chapterOf = c.getAsJsonObject();
                    episode = eps.get(i).getAsJsonObject();
                    next = i + 1 < eps.size() ? eps.get(i + 1).getAsJsonObject() : null;
                }
            }
        }
        if (episode == null) {
            throw fail("no such episode");
        }
        if (episode.has("consume")) {
            JsonObject consume = episode.getAsJsonObject("consume");
            pay(r.me, consume.get("type").getAsInt(), consume.get("count").getAsLong());
        }
        Set<String> wanted = new HashSet<>();
        arr(episode, "targetTags").forEach(t -> wanted.add(t.getAsString()));
        List<Long> worn = r.has("dressItemIds") ? longs(r.body.getAsJsonArray("dressItemIds")) : new ArrayList<>();
        long matching = worn.stream().filter(fittings::containsKey)
                .filter(id -> arr(fittings.get(id), "tags").asList().stream().anyMatch(t -> wanted.contains(t.getAsString()))).count();
        int score = worn.isEmpty() ? 0 : (int) Math.min(100, 40 + matching * 60 / Math.max(1, wanted.size()));
        int before = r.me.bestScores.getOrDefault(episodeId, 0);
        int beforeRate = rate(episode, before), newRate = rate(episode, score);
        List<JsonObject> collected = new ArrayList<>();
        JsonArray rewards = arr(episode, "rewards");
        for (int i = beforeRate; i < newRate && i < rewards.size(); i++) {
            JsonObject g = grant(r.me, rewards.get(i).getAsJsonObject());
            g.addProperty("collected", true);
            collected.add(g);
        }
        r.me.bestScores.put(episodeId, Math.max(before, score));
        count(r.me, "challenge");
        return o("score", score, "rateScore", newRate, "beforeMaxScore", before, "collectedReward", collected,
                "hasNext", next != null, "chapterId", chapterOf.get("id").getAsLong());
    }

    // ---- gifts and ranks

    private JsonObject sendGift(Req r) throws ApiError {
        Player to = player(r.n("receiveUid"));
        if (to == r.me) {
            throw fail("cannot send a gift to yourself");
        }
        long count = Math.max(1, r.n("count"));
        JsonObject present;
        long value;
        if (r.n("giftPosition") == 2) {
            JsonObject target = buyTarget(r.n("giftId"));
            if (owns(to, target.get("itemType").getAsInt(), target.get("targetId").getAsLong())) {
                throw fail("already owned by the receiver");
            }
            buy(r.me, to, r.n("giftId"));
            JsonObject detail = buyDetail(r.n("giftId"), r.me);
            JsonObject bi = detail.getAsJsonObject("buyItem");
            value = bi.get("price").getAsLong();
            present = o("id", r.n("giftId"), "name", str(detail, "title"), "icon", str(bi, "icon"),
                    "consume", o("type", bi.get("priceType").getAsInt() == 2 ? DIAMOND : COIN, "count", value));
        } else {
            present = null;
            for (JsonElement g : seed.getAsJsonArray("giftGroups")) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("gifts")) {
                    if (p.getAsJsonObject().get("id").getAsLong() == r.n("giftId")) {
                        present = p.getAsJsonObject().deepCopy();
                    }
                }
            }
            if (present == null) {
                throw fail("no such gift");
            }
            JsonObject consume = present.getAsJsonObject("consume");
            value = consume.get("count").getAsLong() * count;
            pay(r.me, consume.get("type").getAsInt(), value);
        }
        giftRecords.add(o("from", r.me.uid, "to", to.uid, "position", r.n("giftPosition"), "name", str(present, "name"),
                "icon", str(present, "icon"), "count", count, "value", value, "time", System.currentTimeMillis()));
        bump(to, "gift");
        count(r.me, "gift");
        String label = value + (present.getAsJsonObject("consume").get("type").getAsInt() == DIAMOND ? " diamonds" : " coins");
        present.add("sendNotice", tree(o("title", "Gift sent", "message", "You sent " + str(present, "name") + " to " + to.nickname,
                "giftPriceLabel", label, "giftIcon", str(present, "icon"))));
        present.add("receiveNotice", tree(o("title", "Gift received", "message", r.me.nickname + " sent you " + str(present, "name"),
                "giftPriceLabel", label, "giftIcon", str(present, "icon"))));
        return present;
    }

    private JsonObject rank(Req r) {
        String week = r.path.get("week"), action = r.path.get("action");
        long now = System.currentTimeMillis(), weekMs = 7L * 86400000L;
        long from = "TOTAL".equals(week) ? 0 : "LASTWEEK".equals(week) ? now - 2 * weekMs : now - weekMs;
        long to = "LASTWEEK".equals(week) ? now - weekMs : Long.MAX_VALUE;
        Map<Long, Long> scores = new HashMap<>();
        long target = Long.parseLong(r.query.getOrDefault("targetUid", "0"));
        for (JsonObject g : giftRecords) {
            long t = g.get("time").getAsLong();
            // with a target user, only the gifts to (SEND) or from (RECEIVE) that user
            if (t >= from && t < to && (target <= 0 || g.get("SEND".equals(action) ? "to" : "from").getAsLong() == target)) {
                scores.merge(g.get("SEND".equals(action) ? "from" : "to").getAsLong(), g.get("value").getAsLong(), Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<JsonObject> items = new ArrayList<>();
        JsonObject mine = null;
        for (int i = 0; i < sorted.size(); i++) {
            Player p = players.get(sorted.get(i).getKey());
            JsonObject item = o("rank", i, "uid", p == null ? 0 : p.uid, "userName", p == null ? "" : p.nickname,
                    "userIcon", p == null ? null : p.avatar, "score", sorted.get(i).getValue());
            items.add(item);
            if (p != null && p == r.me) {
                mine = item;
            }
        }
        if (mine == null && r.me != null) {
            mine = o("rank", -1, "uid", r.me.uid, "userName", r.me.nickname, "userIcon", r.me.avatar, "score", 0);
        }
        return o("rankItems", items, "myRank", mine, "rankNotice", str(seed, "rankNotice"));
    }

    // ---- orders

    private List<JsonObject> goods(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (kind.equals(str(g, "kind"))) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject goodsById(long id) throws ApiError {
        return find(seed.getAsJsonArray("goods"), "id", id);
    }

    private JsonObject order(Player p, String orderId) throws ApiError {
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("uid").getAsLong() != p.uid) {
            throw fail("no such order");
        }
        return o;
    }

    /** WeChat Pay's payment notice for an order (the pay stand-in never sends one; a test may). */
    public synchronized boolean payOrder(String orderId) {
        JsonObject o = orders.get(orderId);
        Player p = o == null ? null : players.get(o.get("uid").getAsLong());
        if (p == null || o.get("status").getAsInt() == 1) {
            return false;
        }
        o.addProperty("status", 1);
        p.diamonds += o.get("medium").getAsLong();
        return true;
    }

    // ---- Qiniu upload tokens

    /** True when token was issued by getQiNiuToken for this key; DressServer calls it on upload. */
    public synchronized boolean acceptUpload(String token, String key) {
        return token != null && key.equals(uploadTokens.get(token));
    }

    // ---- JSON helpers

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], tree(kv[i + 1]));
        }
        return j;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static List<Long> longs(JsonArray a) {
        List<Long> list = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> list.add(e.getAsLong()));
        }
        return list;
    }

    private static JsonObject find(JsonArray a, String key, long id) throws ApiError {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw fail("not found: " + id);
    }

    private static JsonObject byId(Map<Long, JsonObject> map, long id) throws ApiError {
        JsonObject o = map.get(id);
        if (o == null) {
            throw fail("not found: " + id);
        }
        return o;
    }

    /** Turns every seed path ("files/...") in an answer into a URL of this server. */
    private JsonElement withUrls(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(withUrls(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, withUrls(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(url(e.getAsString()));
        }
        return e;
    }

    /** Seed paths like "files/seed/x.png" resolve against this server; full URLs stay. */
    String url(String path) {
        return path == null || path.contains("://") ? path : baseUrl + path;
    }

    /** Cursor paging: cursorId is the offset of the next page. */
    static JsonObject page(List<? extends Object> all, int cursor, String listKey) {
        int size = 10, from = Math.max(0, Math.min(cursor, all.size())), to = Math.min(all.size(), from + size);
        return o(listKey, new ArrayList<>(all.subList(from, to)), "cursorId", to, "last", to >= all.size());
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
