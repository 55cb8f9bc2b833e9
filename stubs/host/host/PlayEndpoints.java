// Part of the backend stand-in (see Backend): the audio lessons: the Ximalaya requests and the lesson audio files.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import static host.CourseEndpoints.filter;
import static host.CourseEndpoints.text;

class PlayEndpoints {
    static void register(Backend backend) {
        // 喜马拉雅 SDK 的请求（CommonRequest）：专辑的声音，一页一页
        backend.on("xmly/getTracks", request -> {
            JsonArray tracks = filter(backend.table("xmlyTracks"), track -> text(track, "album_id").equals(request.param("album_id")));
            int count = request.intParam("count", 20);
            int page = request.intParam("page", 1);
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * count; i >= 0 && i < Math.min(tracks.size(), page * count); i++) {
                items.add(tracks.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("album_id", request.param("album_id"));
            answer.addProperty("total_count", tracks.size());
            answer.addProperty("current_page", page);
            answer.add("tracks", items);
            return answer;
        });
        backend.on("xmly/getBatch", request -> {
            List<String> ids = Arrays.asList(String.valueOf(request.param("ids")).split(","));
            JsonObject answer = new JsonObject();
            answer.add("albums", filter(backend.table("xmlyAlbums"), album -> ids.contains(text(album, "id"))));
            return answer;
        });

        // 课时的音频文件：静音 WAV，时长是数据里写的时长，放在数据里写的地址下
        audioPaths().forEach((path, seconds) -> backend.files.put(path, silentWav(seconds)));
    }

    /**
     * The audio files the data files name, with their seconds: lessons' resourcePath (not videos) with resourceDuration,
     * and Ximalaya tracks' download_url with duration.
     */
    private static Map<String, Integer> audioPaths() {
        Map<String, Integer> paths = new HashMap<>();
        try (Stream<Path> files = Files.list(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                for (String table : new String[]{"courses", "xmlyTracks"}) {
                    for (JsonElement row : data.has(table) ? data.getAsJsonArray(table) : new JsonArray()) {
                        JsonObject resource = row.getAsJsonObject().getAsJsonObject("resourceModel");
                        String path = resource != null ? text(resource, "resourcePath") : text(row.getAsJsonObject(), "download_url");
                        if (path.startsWith("files/") && !path.endsWith(".mp4")) {
                            paths.put(path, (resource != null ? resource.get("resourceDuration") : row.getAsJsonObject().get("duration")).getAsInt());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return paths;
    }

    /** Silence of the given seconds: PCM, 100 Hz (a low rate keeps it small), 8 bit, mono. */
    private static byte[] silentWav(int seconds) {
        int rate = 100;
        int samples = rate * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }
}
