// Part of the backend stand-in (see Backend): course detail, collecting and comments (CourseService, buyGiveActive).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static host.CourseEndpoints.empty;
import static host.CourseEndpoints.filter;
import static host.CourseEndpoints.text;

class DetailEndpoints {
    private static final String DELETE = "api/apiCourseComment/deleteSelf/";
    private static final String FIND = "api/apiCourseComment/findById/";

    static void register(Backend backend) {
        // 课程（或课时）详情：收藏、解锁（免费，或这门课已付款）和评论数按请求的用户算
        backend.on("api/apiCourse/courseInfoSelf", request -> {
            JsonObject course = find(backend.table("courses"), "courseId", request.param("courseId"));
            if (course == null) {
                throw new Backend.Refused("500", "课程不存在");
            }
            JsonObject user = userOrNull(backend, request);
            String userId = user == null ? "" : text(user, "userId");
            JsonObject answer = course.deepCopy();
            answer.addProperty("isCollection", collection(backend, userId, text(course, "courseId")) == null ? "0" : "1");
            boolean paid = !filter(backend.table("orders"), order -> userId.equals(text(order, "userId"))
                    && "0".equals(text(order, "orderContentType"))
                    && (text(course, "courseId").equals(text(order, "contentId")) || text(course, "parentId").equals(text(order, "contentId")))
                    && "1".equals(text(order, "payStatus"))).isEmpty();
            answer.addProperty("isLock", paid || course.get("normalPrice").getAsDouble() <= 0 ? "1" : "0");
            answer.addProperty("commentNum", filter(backend.table("comments"), comment -> live(comment)
                    && empty(text(comment, "parentId")) && text(comment, "courseId").equals(text(course, "courseId"))).size());
            return answer;
        });
        // 收藏 / 取消收藏，回答现在是否收藏（"1" / "0"）
        backend.on("api/apiCollection/collection", request -> {
            String userId = text(AccountEndpoints.user(backend, request), "userId");
            String courseId = request.param("collectContentId");
            if (find(backend.table("courses"), "courseId", courseId) == null) {
                throw new Backend.Refused("500", "课程不存在");
            }
            JsonObject collection = collection(backend, userId, courseId);
            if (collection != null) {
                backend.table("collections").remove(collection);
                return "0";
            }
            collection = new JsonObject();
            collection.addProperty("userId", userId);
            collection.addProperty("courseId", courseId);
            collection.addProperty("createTime", now());
            backend.table("collections").add(collection);
            return "1";
        });
        // 发表评论或回复
        backend.on("api/apiCourseComment", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            String content = request.param("courseCommentContent");
            if (empty(content) || content.trim().isEmpty()) {
                throw new Backend.Refused("500", "评论内容不能为空");
            }
            String parentId = request.param("parentId");
            if (!empty(parentId) && comment(backend, parentId) == null) {
                throw new Backend.Refused("500", "评论不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("courseCommentId", String.valueOf(nextId(backend)));
            comment.addProperty("courseId", request.param("courseId"));
            comment.addProperty("userId", text(user, "userId"));
            comment.addProperty("parentId", empty(parentId) ? "" : parentId);
            comment.addProperty("rootId", empty(parentId) ? "" : empty(request.param("rootId")) ? parentId : request.param("rootId"));
            comment.addProperty("courseCommentContent", content);
            comment.addProperty("topFlag", "0");
            comment.addProperty("disableFlag", "0");
            comment.addProperty("delFlag", "0");
            comment.addProperty("createTime", now());
            backend.table("comments").add(comment);
            return model(backend, comment, text(user, "userId"));
        });
        // 评论列表：rootId 为空时是课程的评论（topFlag=1 只要精选），否则是这条评论下的全部回复
        backend.on("api/apiCourseComment/list", request -> {
            String rootId = request.param("rootId");
            String courseId = request.param("courseId");
            boolean top = "1".equals(request.param("topFlag"));
            List<JsonObject> comments = rows(filter(backend.table("comments"), comment -> live(comment)
                    && (empty(rootId) ? empty(text(comment, "parentId")) && text(comment, "courseId").equals(courseId)
                    : rootId.equals(text(comment, "rootId")))
                    && (!top || "1".equals(text(comment, "topFlag")))));
            comments.sort((a, b) -> text(a, "createTime").compareTo(text(b, "createTime")));
            if ("desc".equals(request.param("createTimeDesc"))) {
                java.util.Collections.reverse(comments);
            }
            String userId = text(userOrEmpty(backend, request), "userId");
            JsonArray answer = new JsonArray();
            for (JsonObject comment : comments) {
                answer.add(model(backend, comment, userId));
            }
            return "1".equals(request.param("isPage")) ? Backend.page(answer, request) : answer;
        });
        // 点赞 / 取消点赞
        backend.on("api/apiCourseComment/assistHandle", request -> {
            String userId = text(AccountEndpoints.user(backend, request), "userId");
            JsonObject comment = liveComment(backend, request.param("courseCommentId"));
            JsonArray users = assists(comment);
            JsonElement me = new com.google.gson.JsonPrimitive(userId);
            if (!users.remove(me)) {
                users.add(me);
            }
            return model(backend, comment, userId);
        });
    }

    /** deleteSelf/{id} and findById/{id}: registered for each comment the server hands out (the app only names those). */
    private static void paths(Backend backend, String id) {
        backend.on(DELETE + id, request -> {
            String userId = text(AccountEndpoints.user(backend, request), "userId");
            JsonObject comment = liveComment(backend, id);
            if (!userId.equals(text(comment, "userId"))) {
                throw new Backend.Refused("500", "只能删除自己的评论");
            }
            comment.addProperty("delFlag", "1");
            comment.addProperty("disableFlag", "1");
            return null;
        });
        backend.on(FIND + id, request -> model(backend, liveComment(backend, id), text(userOrEmpty(backend, request), "userId")));
    }

    /** A comment as CommentBean reads it: its user, likes, replies (count and latest) and the comment it answers. */
    private static JsonObject model(Backend backend, JsonObject comment, String userId) {
        String id = text(comment, "courseCommentId");
        paths(backend, id);
        JsonArray assists = assists(comment);
        JsonObject model = comment.deepCopy();
        model.remove("assistUserIds");
        model.addProperty("assistNum", String.valueOf(assists.size()));
        model.addProperty("assistFlag", assists.contains(new com.google.gson.JsonPrimitive(userId)) ? "1" : "0");
        model.add("appUserModel", userModel(backend, text(comment, "userId")));
        if (empty(text(comment, "parentId"))) {
            List<JsonObject> replies = rows(filter(backend.table("comments"), reply -> live(reply) && id.equals(text(reply, "rootId"))));
            model.addProperty("nodeNum", replies.size());
            JsonObject latest = null;
            for (JsonObject reply : replies) {
                if (latest == null || text(reply, "createTime").compareTo(text(latest, "createTime")) >= 0) {
                    latest = reply;
                }
            }
            if (latest != null) {
                model.add("courseCommentNodeModel", flat(backend, latest));
            }
        } else {
            JsonObject parent = comment(backend, text(comment, "parentId"));
            if (parent != null) {
                model.add("courseCommentParentModel", flat(backend, parent));
            }
        }
        return model;
    }

    /** A related comment, without its own relations. */
    private static JsonObject flat(Backend backend, JsonObject comment) {
        JsonObject flat = comment.deepCopy();
        flat.addProperty("assistNum", String.valueOf(assists(comment).size()));
        flat.remove("assistUserIds");
        flat.add("appUserModel", userModel(backend, text(comment, "userId")));
        return flat;
    }

    private static JsonElement userModel(Backend backend, String userId) {
        JsonObject user = find(backend.table("users"), "userId", userId);
        return user == null ? null : AccountEndpoints.model(user);
    }

    /** The ids of the users who liked the comment. */
    private static JsonArray assists(JsonObject comment) {
        if (!comment.has("assistUserIds")) {
            comment.add("assistUserIds", new JsonArray());
        }
        return comment.getAsJsonArray("assistUserIds");
    }

    private static boolean live(JsonObject comment) {
        return !"1".equals(text(comment, "delFlag"));
    }

    private static JsonObject comment(Backend backend, String id) {
        return find(backend.table("comments"), "courseCommentId", id);
    }

    private static JsonObject liveComment(Backend backend, String id) {
        JsonObject comment = comment(backend, id);
        if (comment == null || !live(comment)) {
            throw new Backend.Refused("500", "评论不存在");
        }
        return comment;
    }

    private static long nextId(Backend backend) {
        long max = 0;
        for (JsonObject comment : rows(backend.table("comments"))) {
            try {
                max = Math.max(max, Long.parseLong(text(comment, "courseCommentId")));
            } catch (NumberFormatException ignored) {
            }
        }
        return max + 1;
    }

    private static JsonObject collection(Backend backend, String userId, String courseId) {
        for (JsonObject row : rows(backend.table("collections"))) {
            if (userId.equals(text(row, "userId")) && courseId.equals(text(row, "courseId"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject userOrNull(Backend backend, Backend.Request request) {
        try {
            return AccountEndpoints.user(backend, request);
        } catch (Backend.Refused notLoggedIn) {
            return null;
        }
    }

    private static JsonObject userOrEmpty(Backend backend, Backend.Request request) {
        JsonObject user = userOrNull(backend, request);
        return user == null ? new JsonObject() : user;
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonObject row : rows(rows)) {
            if (text(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static List<JsonObject> rows(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
