/*
 * Stand-in for the app's backend, which can't be had: a small in-memory HTTP server answering the
 * routes the app's request classes call (VideoRequest, PlayAuthRequest, FollowRequest,
 * LikeRequest, CoreApi, DynamicApi). It starts from backend-seed.json on the class path and keeps
 * all changes in memory, for one signed-in user.
 */
package com.dramerex.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * GET routes take query parameters, POST routes a JSON body; every reply is JSON. An unknown
 * route or video id gets 404.
 */
public class BackendServer {

    /** Fields of a seed video copied into a recommendList entry. */
    private static final String[] INTRO_FIELDS =
            {"id", "vid", "title", "description", "coverUrl", "duration", "observer", "guoyuan", "share"};

    private final HttpServer server;

    /** Seed videos by id; each may carry a "column" it belongs to and "recommend" video ids. */
    private final Map<String, JSONObject> videos = new HashMap<>();
    /** Vids the media store holds; play auth is refused for any other vid. */
    private final Set<String> media = new HashSet<>();
    /** Like counts by relation key ("<type>-<id>") and the relation keys the user liked. */
    private final Map<String, Integer> likeCounts = new HashMap<>();
    private final Set<String> liked = new HashSet<>();
    /** Collection counts by content id and the content ids the user collected. */
    private final Map<Integer, Integer> collectionCounts = new HashMap<>();
    private final Set<Integer> collected = new HashSet<>();
    /** Follow record ids by "<type>/<key>" of the followed author. */
    private final Map<String, String> follows = new HashMap<>();
    private int lastFollowId;
    /** Actions (e.g. "LIKE") the user took, by card id. */
    private final Map<String, Set<String>> cardActions = new HashMap<>();

    private BackendServer(int port) throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object video : seed.getJSONArray("videos")) {
            videos.put(((JSONObject) video).getString("id"), (JSONObject) video);
        }
        for (Object vid : seed.getJSONArray("media")) {
            media.add((String) vid);
        }
        for (Map.Entry<String, Object> like : seed.getJSONObject("likes").entrySet()) {
            likeCounts.put(like.getKey(), (Integer) like.getValue());
        }
        for (Map.Entry<String, Object> collection : seed.getJSONObject("collections").entrySet()) {
            collectionCounts.put(Integer.parseInt(collection.getKey()), (Integer) collection.getValue());
        }
        for (Object follow : seed.getJSONArray("follows")) {
            JSONObject record = (JSONObject) follow;
            follows.put(record.getString("type") + "/" + record.getString("key"), record.getString("id"));
        }
        lastFollowId = follows.size();

        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * @param port the port to listen on, 0 for any free one
     */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the server alone on the port given as the first argument.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(Integer.parseInt(args[0])).baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI());
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Object reply;
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET /video/detail":
                reply = videoDetail(query.get("id"));
                break;
            case "GET /video/play-auth":
                reply = playAuth(query.get("vid"));
                break;
            case "GET /follow/info":
                reply = followInfo(query.get("key"), query.get("type"));
                break;
            case "POST /follow":
                reply = "f-" + (++lastFollowId);
                follows.put(body.getString("type") + "/" + body.getString("key"), (String) reply);
                break;
            case "POST /follow/cancel":
                reply = follows.values().remove(body.getString("id"));
                break;
            case "GET /like/info":
                reply = likeInfo(query.get("type") + "-" + query.get("id"));
                break;
            case "POST /like":
                reply = like(body.getString("relationKey"), true);
                break;
            case "POST /like/cancel":
                reply = like(body.getString("relationKey"), false);
                break;
            case "GET /collection/result":
                reply = collectionResult(Integer.parseInt(query.get("contentId")));
                break;
            case "POST /collection":
                reply = collect(body.getIntValue("contentId"), true);
                break;
            case "POST /collection/cancel":
                reply = collect(body.getIntValue("contentId"), false);
                break;
            case "POST /belong-to":
                reply = belongTo(body.getString("itemId"));
                break;
            case "POST /dynamic/action":
                cardActions.computeIfAbsent(body.getString("id"), id -> new HashSet<>()).add(body.getString("action"));
                reply = "ok";
                break;
            case "POST /dynamic/action/cancel":
                cardActions.computeIfAbsent(body.getString("id"), id -> new HashSet<>()).remove(body.getString("action"));
                reply = "ok";
                break;
            default:
                reply = null;
        }
        byte[] bytes = (reply == null ? "{\"message\":\"not found\"}" : JSON.toJSONString(reply))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The seed video without its column and recommend ids, with a recommendList made of the
     * recommended videos' summaries; null for an unknown id.
     */
    private JSONObject videoDetail(String id) {
        JSONObject video = videos.get(id);
        if (video == null) {
            return null;
        }
        JSONObject detail = new JSONObject(new HashMap<>(video));
        detail.remove("column");
        detail.remove("recommend");
        JSONArray recommendList = new JSONArray();
        JSONArray recommend = video.getJSONArray("recommend");
        if (recommend != null) {
            for (Object recommendId : recommend) {
                JSONObject other = videos.get((String) recommendId);
                JSONObject intro = new JSONObject();
                for (String field : INTRO_FIELDS) {
                    if (other.containsKey(field)) {
                        intro.put(field, other.get(field));
                    }
                }
                recommendList.add(intro);
            }
        }
        detail.put("recommendList", recommendList);
        return detail;
    }

    /**
     * Fresh random STS credentials for a vid in the media store, a refusal for any other.
     */
    private JSONObject playAuth(String vid) {
        if (!media.contains(vid)) {
            return new JSONObject().fluentPut("result", false).fluentPut("message", "该视频暂不可播放");
        }
        return new JSONObject().fluentPut("result", true).fluentPut("data", new JSONObject()
                .fluentPut("accessKeyId", "STS." + UUID.randomUUID())
                .fluentPut("accessKeySecret", UUID.randomUUID().toString())
                .fluentPut("securityToken", UUID.randomUUID().toString()));
    }

    /**
     * A one-entry list; id is the follow record's id, "" while not followed. Empty for an author
     * without a key, who can't be followed.
     */
    private JSONArray followInfo(String key, String type) {
        if (key.isEmpty()) {
            return new JSONArray();
        }
        String id = follows.get(type + "/" + key);
        JSONObject info = new JSONObject()
                .fluentPut("id", id == null ? "" : id)
                .fluentPut("key", key)
                .fluentPut("type", type)
                .fluentPut("isFollow", id != null);
        return new JSONArray().fluentAdd(info);
    }

    private JSONObject likeInfo(String relationKey) {
        return new JSONObject()
                .fluentPut("likeCount", String.valueOf(likeCounts.getOrDefault(relationKey, 0)))
                .fluentPut("like", liked.contains(relationKey))
                .fluentPut("relationKey", relationKey);
    }

    /**
     * Likes or unlikes; repeating either changes nothing. Returns the new count as text.
     */
    private String like(String relationKey, boolean like) {
        int count = likeCounts.getOrDefault(relationKey, 0);
        if (like ? liked.add(relationKey) : liked.remove(relationKey)) {
            count += like ? 1 : -1;
            likeCounts.put(relationKey, count);
        }
        return String.valueOf(count);
    }

    private JSONObject collectionResult(int contentId) {
        return new JSONObject()
                .fluentPut("result", collected.contains(contentId))
                .fluentPut("count", collectionCounts.getOrDefault(contentId, 0))
                .fluentPut("contentId", contentId);
    }

    /**
     * Collects or uncollects; repeating either changes nothing.
     */
    private String collect(int contentId, boolean collect) {
        if (collect ? collected.add(contentId) : collected.remove(contentId)) {
            collectionCounts.merge(contentId, collect ? 1 : -1, Integer::sum);
        }
        return "ok";
    }

    /**
     * {belong: column} for a video in a column, {} for any other item.
     */
    private JSONObject belongTo(String itemId) {
        JSONObject video = videos.get(itemId);
        JSONObject belong = new JSONObject();
        if (video != null && video.containsKey("column")) {
            belong.put("belong", video.get("column"));
        }
        return belong;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
