/*
 * Stand-in for the dash cam (a device, not rebuilt): its HTTP API on 127.0.0.1 - cgi-bin/Config.cgi
 * (property get and set, the heartbeat, dir/reardir pages, del), file and /thumb/ GETs, firmware chunks
 * on FWupload.cgi - and the update server's version check (/download) and package download (/getfile/).
 * Every answer is computed from its own state: a folder of small sample recordings and photos it writes
 * at start (SD/<type>/F and SD/<type>/R) and a table of settings that sets change and gets read back.
 */
package stubs.camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class CameraStub {
    private static final String OK = "0\nOK\n";
    /** A refusal: the status lines without "OK". */
    private static final String FAIL = "1\nFAIL\n";
    /** Album folders; "Picture" (the photo type of some models) lists the Photo folder. */
    private static final String[] TYPES = {"Normal", "Event", "Parking", "Lapse", "Photo"};
    /** Camera.DBFileNum.<key>Front/Rear per folder of TYPES, spelled as the app reads them. */
    private static final String[] COUNT_KEYS = {"Normal", "Event", "Park", "TimeLaspe", "Photo"};
    /** Sample files per camera written at start; Normal holds more than one dir page of 16. */
    private static final int[] SAMPLES = {20, 3, 2, 2, 4};
    /** The settings table at start and after a factory reset (the model is Camera.Menu.sys.info.proj). */
    private static final String[][] DEFAULTS = {
            {"Camera.Menu.sys.info.proj", "2608"}, {"sys.info.cust", "STD"}, {"Camera.Menu.ApkBranchId", "0"},
            {"Camera.Menu.FWversion", "V1.0.0"}, {"Camera.Menu.status.rearCam", "1"},
            {"Camera.Menu.ApkGetMic", "ON"}, {"Camera.Menu.SoundRecord", "ON"},
            {"Camera.Menu.LoopingVideo", "1MIN"}, {"Camera.Menu.VideoClipTime", "1MIN"},
            {"Camera.Menu.ApkGetVol", "VOL7"}, {"Camera.Menu.Volume", "VOL7"},
            {"Camera.Menu.GSensor", "LEVEL2"}, {"Camera.Menu.GSensorPowerOnSens", "ON"},
            {"Camera.Menu.Timelapse", "OFF"}, {"Camera.Menu.ADAS", "OFF"}, {"Camera.Menu.MTD", "OFF"},
            {"Camera.Menu.VideoRes", "2560x1440P30"}, {"Camera.Preview.Source.1.Camid", "front"},
            {"Net.WIFI_AP.SSID", "DASHCAM"}, {"Net.WIFI_AP.CryptoKey", "12345678"},
            // "1" while the camera records (the heartbeat reports it); "Success" after a complete push.
            {"ApkAppConnheartbeat", "1"}, {"ApkOtaFwComplete", "None"},
            // The firmware the update server offers.
            {"Update.FWversion", "V1.1.0"},
    };
    /** What a factory reset keeps: the model, its firmware and hardware, and the update server's package. */
    private static final Set<String> IDENTITY = Set.of("Camera.Menu.sys.info.proj", "sys.info.cust",
            "Camera.Menu.ApkBranchId", "Camera.Menu.FWversion", "Camera.Menu.status.rearCam", "Update.FWversion");
    /** Sets that act (or are stored under their own name) rather than change a menu property. */
    private static final Set<String> ACTIONS = Set.of("SD0", "FactoryReset", "Video", "Playback", "Net", "WiFi",
            "PowerReset", "TimeSettings");
    /** Set names that write a menu property the camera reports under another name. */
    private static final Map<String, String> SET_NAMES = Map.of("ApkSetMic", "ApkGetMic", "ApkSetVol", "ApkGetVol",
            "Videores", "VideoRes", "PowerOnGsensorSensitivity", "GSensorPowerOnSens");
    /** The clip length is reported under both names. */
    private static final Map<String, String> TWINS = Map.of("LoopingVideo", "VideoClipTime", "VideoClipTime", "LoopingVideo");
    private static final String PACKAGE = "SD_CarDV.lzm";
    private static final String PACKAGE_HEADER = "CarDV firmware ";
    private static final Pattern FILE_PART = Pattern.compile("[; ]name=\"file\"(?:.*?filename=\"([^\"]*)\")?");

    private final Path folder;
    private final Path sd;
    private final Map<String, String> table = new LinkedHashMap<>();
    private final List<byte[]> chunks = new ArrayList<>();
    private byte[] pushedFirmware;
    private byte[] videoThumb;
    private HttpServer server;
    private ExecutorService executor;

    /** The sample files go to folder/SD, received firmware chunks to folder/FW. */
    public CameraStub(Path folder) {
        this.folder = folder;
        this.sd = folder.resolve("SD");
        defaults();
    }

    /** Writes fresh sample files, then answers on 127.0.0.1 at the given port (0: an ephemeral one). */
    public synchronized CameraStub start(int port) throws IOException {
        videoThumb = jpeg(Color.GRAY);
        deleteFiles(sd);
        deleteFiles(folder.resolve("FW"));
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (int t = 0; t < TYPES.length; t++) {
            for (int i = 0; i < SAMPLES[t]; i++) {
                record(TYPES[t], now - (t * 100L + i + 1) * 60_000L);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "camera-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:PORT", the form the app's camera address setting takes. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    public String baseUrl() {
        return "http://" + host();
    }

    /** A setting, or a file count (Camera.DBFileNum.*); null when the camera has no such property. */
    public synchronized String get(String key) {
        String count = counts().get(key);
        return count != null ? count : table.get(key);
    }

    /** Puts a setting straight into the table (e.g. the model, Camera.Menu.sys.info.proj); null takes it out. */
    public synchronized void set(String key, String value) {
        if (value == null) table.remove(key);
        else table.put(key, value);
    }

    /** The folder holding SD (the card) and FW (the firmware chunks received). */
    public Path folder() {
        return folder;
    }

    private void defaults() {
        for (String[] pair : DEFAULTS) table.put(pair[0], pair[1]);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> query = parse(ex.getRequestURI().getRawQuery());
            if (path.equals("/cgi-bin/Config.cgi")) {
                send(ex, 200, "text/plain", config(query).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/FWupload.cgi") && ex.getRequestMethod().equals("POST")) {
                send(ex, 200, "text/plain", upload(ex).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download")) {
                send(ex, 200, "text/plain", latest(first(query, "pr"), first(query, "version")).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/getfile")) {
                String[] parts = String.valueOf(first(query, "path")).split("/");
                boolean offered = parts.length == 3 && parts[1].equals(get("Update.FWversion")) && parts[2].equals(PACKAGE);
                sendOrMissing(ex, "application/octet-stream", offered ? firmwarePackage(parts[1]) : null);
            } else if (path.startsWith("/thumb/")) {
                sendOrMissing(ex, "image/jpeg", thumbnail(path.substring("/thumb/".length())));
            } else {
                Path file = onCard(path);
                sendOrMissing(ex, path.toUpperCase().endsWith(".JPG") ? "image/jpeg" : "video/mp4",
                        file == null ? null : Files.readAllBytes(file));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the connection is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void sendOrMissing(HttpExchange ex, String type, byte[] body) throws IOException {
        if (body == null) send(ex, 404, "text/plain", "Not Found\n".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /**
     * Query parameters in order; a name may repeat (two property/value pairs in one set). Decoded as
     * an HTTP server decodes a query: %XX escapes, and '+' for a space.
     */
    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    // ---- Config.cgi ----

    private synchronized String config(Map<String, List<String>> query) throws IOException {
        String action = first(query, "action");
        List<String> properties = query.getOrDefault("property", List.of());
        if (action == null || properties.isEmpty()) return FAIL;
        String property = properties.get(0);
        switch (action) {
            case "get":
            case "BY2":
                return read(property);
            case "set":
                List<String> values = query.getOrDefault("value", List.of());
                for (String p : properties) {
                    if (!settable(p)) return FAIL;
                }
                for (int i = 0; i < properties.size(); i++) {
                    if (!write(properties.get(i), i < values.size() ? values.get(i) : "")) return FAIL;
                }
                return OK;
            case "dir":
            case "reardir":
                int count = Integer.parseInt(query.getOrDefault("count", List.of("16")).get(0));
                int from = Integer.parseInt(query.getOrDefault("from", List.of("0")).get(0));
                return dir(action.equals("dir") ? "F" : "R", property, count, from, "1".equals(first(query, "backward")));
            case "del":
                Path file = onCard(property);
                if (file == null) return FAIL;
                Files.delete(file);
                return OK;
            default:
                return FAIL;
        }
    }

    /** One property, or every property under a prefix ending in ".*". */
    private String read(String property) {
        StringBuilder reply = new StringBuilder(OK);
        if (property.endsWith(".*")) {
            String prefix = property.substring(0, property.length() - 1);
            Map<String, String> all = new LinkedHashMap<>(table);
            all.putAll(counts());
            all.forEach((key, value) -> {
                // The menu reply also carries the sys.info lines (the model's customer).
                if (key.startsWith(prefix) || prefix.equals("Camera.Menu.") && key.startsWith("sys.info.")) {
                    reply.append(key).append('=').append(value).append('\n');
                }
            });
            return reply.length() == OK.length() ? FAIL : reply.toString();
        }
        String value = get(property);
        return value == null ? FAIL : reply.append(property).append('=').append(value).append('\n').toString();
    }

    private boolean settable(String property) {
        return ACTIONS.contains(property) || menuKey(property) != null;
    }

    /** The table key a set of this name changes, or null. */
    private String menuKey(String property) {
        String name = property.startsWith("Camera.Menu.") ? property.substring("Camera.Menu.".length()) : property;
        String key = "Camera.Menu." + SET_NAMES.getOrDefault(name, name);
        if (table.containsKey(key)) return key;
        return table.containsKey(property) ? property : null;
    }

    private boolean write(String property, String value) throws IOException {
        switch (property) {
            case "SD0":
                if (!value.equals("format")) return false;
                deleteFiles(sd);
                return true;
            case "FactoryReset":
                Map<String, String> kept = new LinkedHashMap<>();
                IDENTITY.forEach(key -> kept.put(key, table.get(key)));
                table.clear();
                defaults();
                table.putAll(kept);
                return true;
            case "Video":
                if (value.equals("capture")) {
                    long latest = files("Photo", "F").stream().mapToLong(File::lastModified).max().orElse(0);
                    record("Photo", Math.max(System.currentTimeMillis() / 1000 * 1000, latest + 1000));
                } else if (value.equals("mute") || value.equals("unmute")) {
                    table.put("Camera.Menu.SoundRecord", value.equals("unmute") ? "ON" : "OFF");
                } else {
                    return false;
                }
                return true;
            case "Playback":
                if (!Set.of("enter", "exit", "heartbeat").contains(value)) return false;
                if (!value.equals("heartbeat")) table.put(property, value);
                else table.put("Playback.heartbeat", String.valueOf(System.nanoTime())); // when the last one came
                return true;
            case "PowerReset":
                // A restart installs a complete pushed package.
                String version = firmwareVersion(pushedFirmware);
                if (version != null) table.put("Camera.Menu.FWversion", version);
                pushedFirmware = null;
                table.put("ApkOtaFwComplete", "None");
                table.remove("Playback");
                table.put(property, value);
                return true;
            case "Net":
            case "WiFi":
            case "TimeSettings":
                table.put(property, value);
                return true;
            default:
                String key = menuKey(property);
                if (key == null) return false;
                table.put(key, value);
                String twin = TWINS.get(key.substring(key.lastIndexOf('.') + 1));
                if (twin != null && table.containsKey("Camera.Menu." + twin)) table.put("Camera.Menu." + twin, value);
                return true;
        }
    }

    // ---- the SD card ----

    private List<File> files(String type, String cam) {
        File[] list = sd.resolve(type).resolve(cam).toFile().listFiles(File::isFile);
        return list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
    }

    private Map<String, String> counts() {
        Map<String, String> counts = new LinkedHashMap<>();
        for (int t = 0; t < TYPES.length; t++) {
            counts.put("Camera.DBFileNum." + COUNT_KEYS[t] + "Front", String.valueOf(files(TYPES[t], "F").size()));
            counts.put("Camera.DBFileNum." + COUNT_KEYS[t] + "Rear", String.valueOf(files(TYPES[t], "R").size()));
        }
        return counts;
    }

    /** One page of a folder as XML; backward=1 lists newest first. Past the end the root stays, empty. */
    private String dir(String cam, String property, int count, int from, boolean backward) {
        String type = property.equals("Picture") ? "Photo" : property;
        if (!Arrays.asList(TYPES).contains(type)) return FAIL;
        List<File> files = files(type, cam);
        Comparator<File> order = Comparator.comparingLong(File::lastModified).thenComparing(File::getName);
        files.sort(backward ? order.reversed() : order);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder xml = new StringBuilder("<DCIM>\n");
        for (File file : files.subList(Math.min(from, files.size()), Math.min(from + count, files.size()))) {
            xml.append("<file>\n<name>/SD/").append(type).append('/').append(cam).append('/').append(file.getName())
                    .append("</name>\n<format>").append(file.getName().endsWith(".JPG") ? "jpeg" : "mp4")
                    .append("</format>\n<size>").append(file.length())
                    .append("</size>\n<attr>RW</attr>\n<time>").append(time.format(new Date(file.lastModified())))
                    .append("</time>\n</file>\n");
        }
        return xml.append("<amount>").append(files.size()).append("</amount>\n</DCIM>\n").toString();
    }

    /** The file a listed name (/SD/...) points to, or null when there is none. */
    private Path onCard(String name) {
        Path file = folder.resolve(name.replaceFirst("^/+", "")).normalize();
        return file.startsWith(sd) && Files.isRegularFile(file) ? file : null;
    }

    /** Asked as /thumb/SD/<type>/... or /thumb/<type>/...: the photo itself, or a small JPEG for a video. */
    private byte[] thumbnail(String name) throws IOException {
        String stripped = name.replaceFirst("^/+", "");
        Path file = onCard(stripped.startsWith("SD/") ? stripped : "SD/" + stripped);
        if (file == null) return null;
        return file.toString().endsWith(".JPG") ? Files.readAllBytes(file) : videoThumb;
    }

    /** A recording (or a photo, in Photo) from the front camera and, when one is attached, the rear one. */
    private void record(String type, long time) throws IOException {
        for (String cam : rearAttached() ? new String[]{"F", "R"} : new String[]{"F"}) {
            String name = new SimpleDateFormat("yyyy_MMdd_HHmmss").format(new Date(time)) + "_" + cam;
            boolean photo = type.equals("Photo");
            Path file = sd.resolve(type).resolve(cam).resolve(name + (photo ? ".JPG" : ".MP4"));
            Files.createDirectories(file.getParent());
            Files.write(file, photo ? jpeg(cam.equals("F") ? Color.BLUE : Color.GREEN) : mp4(1024 + (int) (time / 60_000 % 512)));
            file.toFile().setLastModified(time);
        }
    }

    private boolean rearAttached() {
        return "1".equals(table.get("Camera.Menu.status.rearCam"));
    }

    private static void deleteFiles(Path root) throws IOException {
        if (!Files.isDirectory(root)) return;
        try (Stream<Path> walk = Files.walk(root)) {
            for (Path path : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) Files.delete(path);
        }
    }

    private static byte[] jpeg(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 36);
        g.setColor(Color.WHITE);
        g.fillRect(24, 12, 16, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** An MP4 file type box padded to size; nothing on the JVM decodes the video itself. */
    private static byte[] mp4(int size) {
        byte[] bytes = new byte[size];
        byte[] box = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(box, 0, bytes, 0, box.length);
        return bytes;
    }

    // ---- firmware ----

    /** POST FWupload.cgi: one multipart part "file" per chunk; the chunk named ...end completes the package. */
    private synchronized String upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) return FAIL;
        // ISO-8859-1 maps each byte to one char and back, so the chunk bytes come through unchanged.
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Matcher head = FILE_PART.matcher(part.substring(0, headEnd));
            if (!head.find() || head.group(1) == null || !head.group(1).startsWith("SD_CarDV.")) continue;
            String name = head.group(1);
            byte[] data = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (chunks.isEmpty()) table.put("ApkOtaFwComplete", "None");
            Files.createDirectories(folder.resolve("FW"));
            Files.write(folder.resolve("FW").resolve(name), data);
            chunks.add(data);
            if (name.endsWith("end")) {
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                for (byte[] chunk : chunks) image.write(chunk);
                chunks.clear();
                pushedFirmware = image.toByteArray();
                table.put("ApkOtaFwComplete", firmwareVersion(pushedFirmware) != null ? "Success" : "Fail");
            }
            return OK;
        }
        return FAIL;
    }

    /** The update server's answer: "<pr>/<version>/SD_CarDV.lzm" when it offers a newer version. */
    private synchronized String latest(String pr, String version) {
        String offered = table.get("Update.FWversion");
        if (pr == null || version == null || offered == null || !newer(offered, version)) return "no new version\n";
        return pr + "/" + offered + "/" + PACKAGE;
    }

    /** Versions compare by their numbers, in order: V1.1.0 is newer than V1.0.9. */
    private static boolean newer(String a, String b) {
        int[] x = Pattern.compile("\\d+").matcher(a).results().mapToInt(m -> Integer.parseInt(m.group())).toArray();
        int[] y = Pattern.compile("\\d+").matcher(b).results().mapToInt(m -> Integer.parseInt(m.group())).toArray();
        return Arrays.compare(x, y) > 0;
    }

    /** A package of 250 KiB (three upload chunks): a header line naming its version, then filler. */
    private static byte[] firmwarePackage(String version) {
        byte[] bytes = new byte[250 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + 7);
        byte[] header = (PACKAGE_HEADER + version + "\n").getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(header, 0, bytes, 0, header.length);
        return bytes;
    }

    /** The version a pushed package names in its header, or null when it is no package. */
    private static String firmwareVersion(byte[] image) {
        if (image == null) return null;
        String head = new String(image, 0, Math.min(image.length, 64), StandardCharsets.ISO_8859_1);
        int end = head.indexOf('\n');
        return head.startsWith(PACKAGE_HEADER) && end > 0 ? head.substring(PACKAGE_HEADER.length(), end) : null;
    }
}
