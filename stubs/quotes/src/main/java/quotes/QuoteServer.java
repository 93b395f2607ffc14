/*
 * Stand-in: a small local quote server for com.quaterio.internet.StockQuote, whose quote server is
 * gone. StockQuote reaches it as its HTTP proxy (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT).
 * It answers "GET http://<host>/d/quotes.csv?s=SYMBOLS&f=FIELDS" with one CSV line per symbol,
 * the fields in the order that f asks for them: s is the quoted symbol, l1 the last trade price from
 * quotes.properties, any other field N/A. A symbol not in the table gets 404.
 */
package quotes;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class QuoteServer implements HttpHandler
{
	private Properties prices = new Properties();

	public QuoteServer() throws IOException
	{
		prices.load(QuoteServer.class.getResourceAsStream("/quotes/quotes.properties"));
	}

	/**
	 * Starts the server on the loopback address; port 0 picks a free port.
	 */
	public static HttpServer start(int port) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/d/quotes.csv", new QuoteServer());
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException
	{
		String symbols = parameter(exchange, "s");
		String fields = parameter(exchange, "f");
		StringBuffer reply = new StringBuffer();
		int status = 200;

		String[] list = symbols.trim().split("[ ,]+");
		for (int i = 0; i < list.length; i++)
		{
			String symbol = list[i].toUpperCase();
			String price = prices.getProperty(symbol);
			if (price == null)
			{
				status = 404;
				reply = new StringBuffer("No such symbol: " + symbol + "\r\n");
				break;
			}
			Matcher field = Pattern.compile("[a-z][0-9]?").matcher(fields.length() == 0 ? "sl1" : fields);
			String separator = "";
			while (field.find())
			{
				reply.append(separator);
				if (field.group().equals("s"))
					reply.append('"').append(symbol).append('"');
				else if (field.group().equals("l1"))
					reply.append(price);
				else
					reply.append("N/A");
				separator = ",";
			}
			reply.append("\r\n");
		}

		byte[] body = reply.toString().getBytes("US-ASCII");
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String parameter(HttpExchange exchange, String name) throws IOException
	{
		String query = exchange.getRequestURI().getRawQuery();
		String[] pairs = query == null ? new String[0] : query.split("&");
		for (int i = 0; i < pairs.length; i++)
		{
			if (pairs[i].startsWith(name + "="))
				return URLDecoder.decode(pairs[i].substring(name.length() + 1), "UTF-8");
		}
		return "";
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		start(port);
		System.out.println("Quote server listening on localhost:" + port);
	}
}
