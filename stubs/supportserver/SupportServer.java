// Stand-in for the support chat's servers (the socket.io server at www.support.example and the
// REST API at www.service-desk.example/api), which can't be had. One port on 127.0.0.1 serves
// both: a websocket socket.io endpoint (engine.io protocol 3, as socket.io-client 1.0.2 speaks it)
// under /socket.io/ and the REST calls under /api/. It stores what the client sends, acks chat
// messages with their timestamp, returns stored messages on download, stores a survey's rating
// on its message and serves uploaded files under /files/. Support agents' replies, typing and
// the app info are given through its methods. start() points the client at it with the system
// property privilin.server=http://127.0.0.1:<port>.
package supportserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves socket.io only over a websocket: unlike a socket.io server, it has no HTTP long-polling
 * transport, so a /socket.io/ request without a websocket key gets a 404 and the handshake offers
 * no upgrades. All state lives in memory, in the public lists and maps, and is lost with the
 * object.
 */
public class SupportServer {
    public final ServerSocket serverSocket;
    public final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final JSONObject appInfo = new JSONObject();
    public final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<String, ByteArrayOutputStream> uploads = new HashMap<>();
    private long lastTimestamp;

    public SupportServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "SupportServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * Starts a server for the game on a free port and points the client at it (privilin.server).
     */
    public static SupportServer start() throws IOException {
        SupportServer server = new SupportServer();
        try {
            server.appInfo.put("companyName", "Alvolor").put("appName", "Virtual Pet").put("appStoreLink", "market://details?id=com.alvolor.watchxpetandroid");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("privilin.server", server.getUrl());
        return server;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    public void close() throws IOException {
        disconnectAll();
        serverSocket.close();
    }

    // ---- what a support agent does

    /**
     * Stores a reply from the support agent and sends it to the device's open sockets.
     */
    public JSONObject postSupportMessage(String deviceId, String agentName, String text, int chatSurvey) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("sid", nextTimestamp());
        message.put("deviceId", deviceId);
        message.put("message", text);
        message.put("sender", agentName);
        message.put("timestamp", message.getLong("sid"));
        message.put("source", 1);
        if (chatSurvey != 0) {
            message.put("chatSurvey", chatSurvey);
        }
        messages.add(message);
        for (Connection connection : connections) {
            if (deviceId.equals(connection.deviceId)) {
                connection.sendEvent("message", message);
            }
        }
        return message;
    }

    public void sendTyping(String deviceId, String bundleId, String accountName) throws JSONException {
        JSONObject typing = new JSONObject();
        typing.put("accountName", accountName);
        typing.put("bundleId", bundleId);
        typing.put("deviceId", deviceId);
        for (Connection connection : connections) {
            if (deviceId.equals(connection.deviceId)) {
                connection.sendEvent("typing", typing);
            }
        }
    }

    /**
     * Closes every socket, as a server restart would; clients then reconnect.
     */
    public void disconnectAll() {
        for (Connection connection : connections) {
            connection.close();
        }
    }

    public List<JSONObject> eventsNamed(String name) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject event : events) {
            if (name.equals(event.optString("event"))) {
                result.add(event);
            }
        }
        return result;
    }

    private synchronized long nextTimestamp() {
        lastTimestamp = Math.max(lastTimestamp + 1, System.currentTimeMillis());
        return lastTimestamp;
    }

    // ---- HTTP

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread handler = new Thread(() -> handle(socket), "SupportServer-client");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Unlike an HTTP server, it ignores the method and body of each request and reads only the
     * path and query; each connection serves one request and is then closed.
     */
    private void handle(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            if (requestLine == null) {
                socket.close();
                return;
            }
            String target = requestLine.split(" ")[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = parseQuery(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
            if (path.startsWith("/socket.io/") && headers.containsKey("sec-websocket-key")) {
                new Connection(socket, headers.get("sec-websocket-key")).run();
                return;
            }
            OutputStream out = socket.getOutputStream();
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                respond(out, 200, "application/octet-stream", files.get(path.substring(7)));
            } else if (path.startsWith("/api/")) {
                String body = api(path.substring(5), query);
                respond(out, body != null ? 200 : 404, "application/json", (body != null ? body : "{\"error\":\"not found\"}").getBytes(StandardCharsets.UTF_8));
            } else {
                respond(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            socket.close();
        } catch (Exception e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private String api(String method, Map<String, String> query) throws JSONException {
        JSONObject event = new JSONObject(query).put("event", method);
        events.add(event);
        String deviceId = query.get("deviceId");
        switch (method) {
            case "deviceApp/getAppInfo":
                return appInfo.toString();
            case "deviceChat/getNewMessages": {
                long start = Long.parseLong(query.get("startTimestamp"));
                JSONArray result = new JSONArray();
                for (JSONObject message : messages) {
                    if (message.optString("deviceId").equals(deviceId) && message.getLong("timestamp") >= start) {
                        result.put(message);
                    }
                }
                return result.toString();
            }
            case "deviceChat/getOldMessages": {
                long before = Long.parseLong(query.get("timestamp"));
                JSONArray result = new JSONArray();
                for (JSONObject message : messages) {
                    if (message.optString("deviceId").equals(deviceId) && message.getLong("timestamp") < before) {
                        result.put(message);
                    }
                }
                return result.toString();
            }
            case "deviceChat/ratingConversation":
                for (JSONObject message : messages) {
                    if (message.optString("deviceId").equals(deviceId) && String.valueOf(message.getLong("timestamp")).equals(query.get("messageTime"))) {
                        message.put("chatSurvey", Integer.parseInt(query.get("chatSurvey")));
                    }
                }
                return "{}";
            case "user/updateUser":
            case "devicePush/linkDevice":
            case "devicePush/openPush":
            case "deviceEvent/addEvent":
                return "{}";
            default:
                return null;
        }
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> result = new HashMap<>();
        for (String pair : query.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static void respond(OutputStream out, int status, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return (c == -1 && line.length() == 0) ? null : line.toString();
    }

    // ---- socket.io over a websocket

    /**
     * One client socket: engine.io packets in websocket frames, socket.io packets inside them.
     */
    public class Connection {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        String deviceId;
        String pendingPacket;
        final List<byte[]> pendingAttachments = new ArrayList<>();
        int expectedAttachments;

        Connection(Socket socket, String key) throws Exception {
            this.socket = socket;
            this.in = new DataInputStream(socket.getInputStream());
            this.out = socket.getOutputStream();
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            sendText("0{\"sid\":\"" + Long.toHexString(System.nanoTime()) + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}");
            sendText("40");
            connections.add(this);
        }

        /**
         * Unlike an RFC 6455 endpoint, this takes each frame as a whole message: the FIN bit and
         * continuation frames (opcode 0) are not handled, and a close frame ends the socket
         * without a close frame in reply.
         */
        void run() {
            try {
                while (true) {
                    int first = in.readUnsignedByte();
                    int second = in.readUnsignedByte();
                    long length = second & 0x7f;
                    if (length == 126) {
                        length = in.readUnsignedShort();
                    } else if (length == 127) {
                        length = in.readLong();
                    }
                    byte[] mask = new byte[4];
                    if ((second & 0x80) != 0) {
                        in.readFully(mask);
                    }
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    for (int i = 0; i < payload.length; i++) {
                        payload[i] ^= mask[i % 4];
                    }
                    int opcode = first & 0x0f;
                    if (opcode == 8) {
                        break;
                    } else if (opcode == 9) {
                        writeFrame(0x8a, payload);
                    } else if (opcode == 1) {
                        onEnginePacket(new String(payload, StandardCharsets.UTF_8));
                    } else if (opcode == 2 && payload.length > 0 && payload[0] == 4) {
                        pendingAttachments.add(java.util.Arrays.copyOfRange(payload, 1, payload.length));
                        if (pendingAttachments.size() == expectedAttachments) {
                            onSocketPacket(pendingPacket);
                        }
                    }
                }
            } catch (Exception ignored) {
                // the client went away
            }
            close();
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        /**
         * Engine.io packets other than ping (2) and message (4) are ignored, so a close packet (1)
         * from the client does not end the socket.
         */
        void onEnginePacket(String packet) throws Exception {
            if (packet.startsWith("2")) {
                sendText("3" + packet.substring(1));
            } else if (packet.startsWith("4")) {
                String socketPacket = packet.substring(1);
                char type = socketPacket.charAt(0);
                if (type == '5' || type == '6') {
                    expectedAttachments = Integer.parseInt(socketPacket.substring(1, socketPacket.indexOf('-')));
                    pendingAttachments.clear();
                    pendingPacket = socketPacket;
                } else {
                    onSocketPacket(socketPacket);
                }
            }
        }

        /**
         * Unlike a socket.io server, only events (2) and binary events (5) are acted on; acks (3,
         * 6), disconnects (1) and events whose second argument is not a JSON object are dropped
         * without a reply.
         */
        void onSocketPacket(String packet) throws Exception {
            int i = 1;
            char type = packet.charAt(0);
            if (type == '5' || type == '6') {
                i = packet.indexOf('-') + 1;
            }
            if (i < packet.length() && packet.charAt(i) == '/') {
                i = packet.indexOf(',', i) + 1;
            }
            int idStart = i;
            while (i < packet.length() && Character.isDigit(packet.charAt(i))) {
                i++;
            }
            String ackId = packet.substring(idStart, i);
            if (type != '2' && type != '5') {
                return;
            }
            JSONArray args = new JSONArray(packet.substring(i));
            JSONObject data = args.optJSONObject(1);
            if (data == null) {
                return;
            }
            JSONObject reply = onEvent(args.getString(0), data);
            if (!ackId.isEmpty()) {
                sendText("43" + ackId + new JSONArray().put(reply));
            }
        }

        byte[] attachment(JSONObject data, String field) {
            JSONObject placeholder = data.optJSONObject(field);
            return placeholder != null ? pendingAttachments.get(placeholder.optInt("num")) : null;
        }

        JSONObject onEvent(String event, JSONObject data) throws JSONException {
            JSONObject record = new JSONObject(data.toString()).put("event", event);
            events.add(record);
            if ("socketInfo".equals(event)) {
                deviceId = data.optString("deviceId");
            }
            if (!"message".equals(event)) {
                return new JSONObject();
            }
            String field = data.has("binaryImage") ? "binaryImage" : data.has("binaryVideo") ? "binaryVideo" : null;
            String fileUrl = null;
            if (field != null) {
                String uploadKey = data.optString("deviceId") + "/" + data.optLong("sid");
                ByteArrayOutputStream upload;
                synchronized (uploads) {
                    if (!data.has("progressState") || data.getInt("progressState") == 1) {
                        uploads.put(uploadKey, new ByteArrayOutputStream());
                    }
                    upload = uploads.get(uploadKey);
                }
                byte[] chunk = attachment(data, field);
                if (chunk != null) {
                    upload.write(chunk, 0, chunk.length);
                }
                if (data.has("progressState") && data.getInt("progressState") != 3) {
                    return new JSONObject();
                }
                String name = data.optLong("sid") + "." + data.optString(field.equals("binaryImage") ? "imageType" : "videoType");
                synchronized (files) {
                    files.put(name, upload.toByteArray());
                }
                fileUrl = getUrl() + "/files/" + name;
            }
            JSONObject message = new JSONObject();
            long timestamp = nextTimestamp();
            message.put("sid", data.optLong("sid"));
            message.put("deviceId", data.optString("deviceId"));
            message.put("message", data.optString("message"));
            message.put("sender", data.optString("userName"));
            message.put("timestamp", timestamp);
            message.put("source", 0);
            if ("binaryImage".equals(field)) {
                message.put("image", fileUrl);
            } else if ("binaryVideo".equals(field)) {
                message.put("video", fileUrl);
            }
            messages.add(message);
            JSONObject ack = new JSONObject().put("timestamp", timestamp);
            if ("binaryVideo".equals(field)) {
                ack.put("video", fileUrl);
            }
            return ack;
        }

        void sendEvent(String event, JSONObject data) {
            try {
                sendText("42" + new JSONArray().put(event).put(data));
            } catch (IOException ignored) {
                close();
            }
        }

        void sendText(String text) throws IOException {
            writeFrame(0x81, text.getBytes(StandardCharsets.UTF_8));
        }

        synchronized void writeFrame(int first, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(first);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length & 0xff);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >> shift) & 0xff);
                }
            }
            frame.write(payload, 0, payload.length);
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
