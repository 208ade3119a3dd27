// Stand-in for the matching server that ImageUploadCoroutine posts to, which cannot be had here.
// A small HTTP server on this machine: POST /match takes the multipart upload, reads its image and
// answers the "results" JSON, each famous person scored by how close the image's mean colour is to
// that person's colour; GET /thumb/N.png serves the thumbnails it names. An upload that is no
// readable image gets {"error": ...}.
package me.caldedor.twinfinder.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

public final class MatchServer {
    /** name, dob, gender, source, photo taken, colour: the catalogue the uploads are matched against. */
    private static final Object[][] PEOPLE = {
            {"Marie Curie", "1867-11-07", "female", "wikipedia", "1920", 0xC62828},
            {"Albert Einstein", "1879-03-14", "male", "wikipedia", "1921", 0x2E7D32},
            {"Frida Kahlo", "1907-07-06", "female", "wikipedia", "1932", 0x1565C0},
            {"Charlie Chaplin", "1889-04-16", "male", "wikipedia", "1915", 0x424242},
            {"Audrey Hepburn", "1929-05-04", "female", "wikipedia", "1956", 0xF9A825},
    };
    private static final int RESULTS = 3;

    private final HttpServer server;

    private MatchServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static MatchServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MatchServer match = new MatchServer(server);
        server.createContext("/match", match::match);
        server.createContext("/thumb/", match::thumbnail);
        server.start();
        return match;
    }

    /** The address the app's "twinfinder.server" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/match";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MatchServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("matching server at " + server.url());
    }

    private void match(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        BufferedImage image = readImage(firstPart(body, contentType));
        if (image == null) {
            send(exchange, 200, "application/json", "{\"error\":\"The upload is not a readable image.\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int mean = meanColour(image);
        List<double[]> scores = new ArrayList<>();
        for (int i = 0; i < PEOPLE.length; i++) {
            scores.add(new double[]{i, similarity(mean, (Integer) PEOPLE[i][5])});
        }
        scores.sort((a, b) -> Double.compare(b[1], a[1]));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        StringBuilder json = new StringBuilder("{\"results\":[");
        for (int r = 0; r < RESULTS; r++) {
            int i = (int) scores.get(r)[0];
            Object[] person = PEOPLE[i];
            String thumb = base + "/thumb/" + i + ".png";
            json.append(r == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"name\":\"%s\",\"full_path\":\"famous/%d.png\",\"percent\":%.2f,\"photo_taken\":\"%s\",\"dob\":\"%s\","
                            + "\"gender\":\"%s\",\"source\":\"%s\",\"thumbnail\":\"%s\",\"full_image\":\"%s\"}",
                    person[0], i, scores.get(r)[1], person[4], person[1], person[2], person[3], thumb, thumb));
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void thumbnail(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/thumb/".length()).replace(".png", "");
        int index;
        try {
            index = Integer.parseInt(name);
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= PEOPLE.length) {
            send(exchange, 404, "text/plain", "no such thumbnail".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, (Integer) PEOPLE[index][5]);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /** The content of the first part of a multipart body, or the whole body when it is not multipart. */
    static byte[] firstPart(byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return body;
        }
        byte[] boundary = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int partStart = indexOf(body, boundary, 0);
        int headersEnd = partStart < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
        if (headersEnd < 0) {
            return new byte[0];
        }
        int contentStart = headersEnd + 4;
        int next = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), contentStart);
        return java.util.Arrays.copyOfRange(body, contentStart, next < 0 ? body.length : next);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    static int meanColour(BufferedImage image) {
        long r = 0;
        long g = 0;
        long b = 0;
        int n = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xff;
                g += (rgb >> 8) & 0xff;
                b += rgb & 0xff;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    /** 100 for the same colour, 0 for the farthest apart, falling with the distance in RGB space. */
    static double similarity(int first, int second) {
        double dr = ((first >> 16) & 0xff) - ((second >> 16) & 0xff);
        double dg = ((first >> 8) & 0xff) - ((second >> 8) & 0xff);
        double db = (first & 0xff) - (second & 0xff);
        return Math.round(10000.0 * (1.0 - Math.sqrt(dr * dr + dg * dg + db * db) / Math.sqrt(3 * 255.0 * 255.0))) / 100.0;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
