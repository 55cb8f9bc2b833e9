// Part of the backend stand-in (see Backend): the catalogue's CommonService and CourseService endpoints.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

class CourseEndpoints {
    static void register(Backend backend) {
        // 首页：每个有首页样式的分类和它的课程
        backend.on("api/apiCourse/courseHome", request -> {
            JsonArray sections = new JsonArray();
            for (JsonElement klass : backend.table("courseClasses")) {
                JsonObject section = klass.getAsJsonObject().deepCopy();
                section.add("courseModels", filter(backend.table("courses"), course ->
                        "0".equals(text(course, "parentId")) && text(course, "courseClassId").equals(text(section, "courseClassId"))));
                sections.add(section);
            }
            return sections;
        });
        // 运营位：按位置（1 轮播、2 弹窗、3 侧边、4 分类、5 邀请海报、6 应用市场、7 首页广告、8 信息流、9 开屏）
        backend.on("api/apiAppContent/findListByCurrentEffect", request -> {
            String classId = request.param("courseClassId");
            JsonArray items = filter(backend.table("contents"), item -> text(item, "viewRegion").equals(request.param("viewRegionIn"))
                    && (classId == null || classId.isEmpty() || classId.equals(text(item, "courseClassId"))));
            return "1".equals(request.param("isPage")) ? Backend.page(items, request) : items;
        });
        backend.on("api/apiAppConfig/findByCode", request -> backend.state.getAsJsonObject("configs").get(request.param("configCode")));
        // 课程列表：分类、名字、所属课程（课时）、资源类型
        backend.on("api/apiCourse/course", request -> {
            String classId = request.param("courseClassId");
            String like = request.param("courseNameLike");
            String parentId = request.param("parentId");
            String resourceType = request.param("resourceType");
            JsonArray courses = filter(backend.table("courses"), course ->
                    (empty(parentId) ? "0" : parentId).equals(text(course, "parentId"))
                            && (empty(classId) || classId.equals(text(course, "courseClassId")))
                            && (empty(like) || text(course, "courseName").contains(like) || text(course, "courseTitle").contains(like))
                            && (empty(resourceType) || resourceType.equals(text(course.getAsJsonObject("resourceModel"), "resourceType"))));
            return "1".equals(request.param("isPage")) ? Backend.page(courses, request) : courses;
        });
        backend.on("api/apiCourse/courseClass", request -> {
            String like = request.param("courseClassNameLike");
            return filter(backend.table("courseClasses"), klass -> empty(like) || text(klass, "courseClassName").contains(like));
        });
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray filter(JsonArray rows, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (keep.test(row.getAsJsonObject())) {
                kept.add(row);
            }
        }
        return kept;
    }
}
