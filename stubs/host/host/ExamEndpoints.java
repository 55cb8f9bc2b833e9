// Part of the backend stand-in (see Backend): the lessons' play records, the video files and the exercises (papers, marking).
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static host.CourseEndpoints.text;

/**
 * The video page lists its lessons through api/apiCourse/course (CourseEndpoints: parentId, resourceType "1") and
 * plays the files named by their resourcePath, served here. Papers: {examPaperId, courseId, firstAllCorrect,
 * secondAllCorrect, subjects: [{relationId, credit, score, examSubjectModel: {examSubjectType ("1" several
 * answers), examSubjectContent, examOptionModels: [{examOptionSort, examOptionContent, correctFlag}]}}]};
 * each submission is kept in examAnswers.
 */
class ExamEndpoints {
    /**
     * Submit routes exist only for the papers in the seed files, read once when the server is
     * built. A paper added to the "papers" table later, or after a reset, has no submitPaper path
     * here, so its submission gets code 404. A server that routed the paper id as a path variable
     * would reach the marking code for any id.
     */
    static void register(Backend backend) {
        JsonObject seed = seed();
        // 课时视频文件
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            JsonObject resource = course.getAsJsonObject().getAsJsonObject("resourceModel");
            String path = text(resource, "resourcePath");
            if (path.startsWith("files/") && path.endsWith(".mp4")) {
                backend.files.put(path, mp4(resource.get("resourceDuration").getAsInt()));
            }
        }
        // 播放进度：每个用户每节课一条
        backend.on("api/apiCoursePlay/keepPlayRecord", request -> {
            JsonObject user = AccountEndpoints.user(backend, request);
            JsonObject lesson = course(backend, request.param("courseId"));
            if (lesson == null) {
                throw new Backend.Refused("500", "课程不存在");
            }
            JsonObject record = null;
            for (JsonElement row : backend.table("playRecords")) {
                if (text(row.getAsJsonObject(), "userId").equals(text(user, "userId"))
                        && text(row.getAsJsonObject(), "courseId").equals(text(lesson, "courseId"))) {
                    record = row.getAsJsonObject();
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("userId", text(user, "userId"));
                record.addProperty("courseId", text(lesson, "courseId"));
                record.addProperty("parentId", text(lesson, "parentId"));
                backend.table("playRecords").add(record);
            }
            record.addProperty("progress", request.intParam("courseProgress", 0));
            record.addProperty("updateTime", System.currentTimeMillis());
            return null;
        });
        // 本节课的练习，带上当前用户最近一次作答
        backend.on("api/apiExam/findPaperByCourseId", request -> {
            String userId = userId(backend, request);
            JsonArray papers = new JsonArray();
            for (JsonObject paper : rows(backend, "papers", "courseId", request.param("courseId"))) {
                JsonObject bean = paperBean(paper, false);
                JsonObject last = null;
                for (JsonObject answer : rows(backend, "examAnswers", "examPaperId", text(paper, "examPaperId"))) {
                    if (text(answer, "userId").equals(userId)) {
                        last = answer;
                    }
                }
                bean.add("examUserAnswerModel", last);
                papers.add(bean);
            }
            return papers;
        });
        // 试卷及题目（含正确答案，成绩单按它标出对错）
        backend.on("api/apiExam/getPaperById", request -> {
            JsonObject paper = paper(backend, request.param("paperId"));
            return paperBean(paper, true);
        });
        // 交卷：按试卷判分，第一次答题每题得学分，全对另有奖励；以后只有全对才有奖励
        for (JsonElement seeded : seed.getAsJsonArray("papers")) {
            String paperId = text(seeded.getAsJsonObject(), "examPaperId");
            backend.on("api/apiExam/submitPaper/" + paperId, request -> submit(backend, request, paper(backend, paperId)));
        }
    }

    private static JsonObject submit(Backend backend, Backend.Request request, JsonObject paper) {
        JsonObject user = AccountEndpoints.user(backend, request);
        JsonArray answers = JsonParser.parseString(request.body).getAsJsonArray();
        int correct = 0, score = 0, scoreTotal = 0, credit = 0;
        JsonArray subjects = paper.getAsJsonArray("subjects");
        for (JsonElement subject : subjects) {
            JsonObject relation = subject.getAsJsonObject();
            scoreTotal += relation.get("score").getAsInt();
            for (JsonElement answer : answers) {
                if (answer.isJsonObject() && text(answer.getAsJsonObject(), "examSubjectId").equals(text(relation, "relationId"))
                        && chosen(answer.getAsJsonObject()).equals(correctAnswers(relation))) {
                    correct++;
                    score += relation.get("score").getAsInt();
                    credit += relation.get("credit").getAsInt();
                }
            }
        }
        List<JsonObject> before = new ArrayList<>();
        for (JsonObject answer : rows(backend, "examAnswers", "examPaperId", text(paper, "examPaperId"))) {
            if (text(answer, "userId").equals(text(user, "userId"))) {
                before.add(answer);
            }
        }
        boolean all = correct == subjects.size();
        int gainCredit;
        if (before.isEmpty()) {
            gainCredit = credit + (all ? paper.get("firstAllCorrect").getAsInt() : 0);
        } else {
            boolean rewarded = false;
            for (JsonObject answer : before) {
                rewarded |= answer.get("correctSubjectNum").getAsInt() == subjects.size();
            }
            gainCredit = all && !rewarded ? paper.get("secondAllCorrect").getAsInt() : 0;
        }
        user.addProperty("creditScore", String.valueOf(Integer.parseInt("0" + text(user, "creditScore")) + gainCredit));
        JsonObject result = new JsonObject();
        result.addProperty("examUserAnswerId", String.valueOf(backend.table("examAnswers").size() + 1));
        result.addProperty("examPaperId", text(paper, "examPaperId"));
        result.addProperty("userId", text(user, "userId"));
        result.addProperty("firstFlag", before.isEmpty() ? "1" : "0");
        result.addProperty("gainCredit", gainCredit);
        result.addProperty("gainScore", score);
        result.addProperty("scoreTotal", scoreTotal);
        result.addProperty("subjectTotal", subjects.size());
        result.addProperty("correctSubjectNum", correct);
        result.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        result.addProperty("delFlag", "0");
        backend.table("examAnswers").add(result);
        return result;
    }

    private static JsonObject course(Backend backend, String courseId) {
        List<JsonObject> found = rows(backend, "courses", "courseId", courseId);
        return found.isEmpty() ? null : found.get(0).deepCopy();
    }

    private static JsonObject paper(Backend backend, String paperId) {
        List<JsonObject> found = rows(backend, "papers", "examPaperId", paperId);
        if (found.isEmpty()) {
            throw new Backend.Refused("500", "试卷不存在");
        }
        return found.get(0);
    }

    private static List<JsonObject> rows(Backend backend, String table, String column, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : backend.table(table)) {
            if (text(row.getAsJsonObject(), column).equals(value)) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    /** The logged-in user's id, or "" when the request has no valid token. */
    private static String userId(Backend backend, Backend.Request request) {
        JsonElement id = request.token == null ? null : backend.tokens().get(request.token);
        return id == null ? "" : id.getAsString();
    }

    /** The paper as the app's ExerBean reads it; with its questions and their right answers when asked. */
    private static JsonObject paperBean(JsonObject paper, boolean withSubjects) {
        JsonObject bean = new JsonObject();
        bean.addProperty("examPaperId", text(paper, "examPaperId"));
        bean.addProperty("examSubjectNum", String.valueOf(paper.getAsJsonArray("subjects").size()));
        bean.add("firstAllCorrect", paper.get("firstAllCorrect"));
        bean.add("secondAllCorrect", paper.get("secondAllCorrect"));
        if (withSubjects) {
            JsonArray relations = new JsonArray();
            for (JsonElement subject : paper.getAsJsonArray("subjects")) {
                JsonObject relation = subject.getAsJsonObject().deepCopy();
                relation.getAsJsonObject("examSubjectModel").addProperty("correctAnswersStr", correctAnswers(relation));
                relations.add(relation);
            }
            bean.add("examPaperSubjectRelationModels", relations);
        }
        return bean;
    }

    /** The right options' sorts, ascending, joined by "," (as the app joins the chosen ones). */
    private static String correctAnswers(JsonObject relation) {
        List<Integer> sorts = new ArrayList<>();
        for (JsonElement option : relation.getAsJsonObject("examSubjectModel").getAsJsonArray("examOptionModels")) {
            if ("1".equals(text(option.getAsJsonObject(), "correctFlag"))) {
                sorts.add(option.getAsJsonObject().get("examOptionSort").getAsInt());
            }
        }
        return join(sorts);
    }

    private static String chosen(JsonObject answer) {
        List<Integer> sorts = new ArrayList<>();
        if (answer.has("examOptionIds") && answer.get("examOptionIds").isJsonArray()) {
            for (JsonElement id : answer.getAsJsonArray("examOptionIds")) {
                sorts.add(id.getAsInt());
            }
        }
        sorts.sort(null);
        return join(sorts);
    }

    private static String join(List<Integer> sorts) {
        StringBuilder joined = new StringBuilder();
        for (Integer sort : sorts) {
            joined.append(joined.length() == 0 ? "" : ",").append(sort);
        }
        return joined.toString();
    }

    /** The seed's tables (stubs/data/*.json merged), read once: the served files and paper paths come from it. */
    private static JsonObject seed() {
        JsonObject seed = new JsonObject();
        seed.add("courses", new JsonArray());
        seed.add("papers", new JsonArray());
        try (Stream<Path> files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String table : seed.keySet()) {
                    if (data.has(table)) {
                        seed.getAsJsonArray(table).addAll(data.getAsJsonArray(table));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return seed;
    }

    /** An ISO media file: its type box and a movie header (time scale 1000) giving the duration. */
    static byte[] mp4(int seconds) {
        ByteBuffer buffer = ByteBuffer.allocate(28 + 8 + 108);
        buffer.putInt(28).put("ftyp".getBytes(StandardCharsets.US_ASCII)).put("isom".getBytes(StandardCharsets.US_ASCII))
                .putInt(0x200).put("isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        buffer.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        buffer.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(seconds * 1000).putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int value : matrix) {
            buffer.putInt(value);
        }
        buffer.put(new byte[24]).putInt(1);
        return buffer.array();
    }
}
