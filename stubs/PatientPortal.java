// Stand-in for the patient portal that the melrinex suites drive, which can't be had here.
// It serves only what the suites use. Run: java stubs/PatientPortal.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientPortal {

	static final String USER = "patient01", PASSWORD = "Welcome@123";
	static final String MENU = "<style>#faq{display:none} #help:hover #faq{display:inline}</style><ul>"
			+ "<li><a id='login' href='/login'>Login</a></li>"
			+ "<li id='help'>Help <a id='faq' href='/faq'>FAQ</a></li>"
			+ "<li><a id='register' href='/register'>Register Client</a></li></ul>";
	static final String LOGIN_FORM = "<form method='post' action='/login'><input id='username' name='username'>"
			+ "<input id='password' name='password' type='password'><button id='signin'>Sign in</button></form>";
	static final String REGISTER_FORM = "<form method='post' action='/register'><input id='name' name='name'>"
			+ "<input id='mobile' name='mobile'><select id='diabetes' name='diabetes'>"
			+ "<option>Diabetic</option><option>Non-Diabetic</option></select><button id='submit'>Register</button></form>";
	static final List<String> clients = new ArrayList<>();

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", PatientPortal::handle);
		server.start();
		System.out.println("Stand-in portal on port " + args[0]);
	}

	static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2)
				form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		boolean post = exchange.getRequestMethod().equals("POST");
		String body;
		switch (exchange.getRequestURI().getPath()) {
		case "/login":
			body = post && USER.equals(form.get("username")) && PASSWORD.equals(form.get("password"))
					? "<p id='welcome'>Welcome, " + USER + "</p>" : LOGIN_FORM;
			break;
		case "/faq":
			body = "<h1 id='faqtitle'>Frequently Asked Questions</h1><p>Register a client from Register Client.</p>";
			break;
		case "/register":
			if (!post)
				body = REGISTER_FORM;
			else if (!form.getOrDefault("mobile", "").matches("\\d{10}"))
				body = "<p id='error'>Invalid mobile number</p>" + REGISTER_FORM;
			else {
				String client = form.get("name").replace("&", "&amp;").replace("<", "&lt;") + " (" + form.get("diabetes") + ")";
				clients.add(client);
				body = "<p id='confirmation'>Client " + client + " registered as number " + clients.size() + "</p>";
			}
			break;
		default:
			body = "<h1>Patient Portal</h1>";
		}
		byte[] page = ("<html><body>" + MENU + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, page.length);
		exchange.getResponseBody().write(page);
		exchange.close();
	}
}
