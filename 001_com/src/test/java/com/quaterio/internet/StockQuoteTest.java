/*
 * Checks that StockQuote reads a price over HTTP and gives -1 when the server is gone or the price
 * field is not a number. Requests reach a local HttpServer through the http.proxyHost and
 * http.proxyPort system properties. These properties are cleared in finally, together with
 * stopping the server.
 */
package com.quaterio.internet;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import quotes.QuoteServer;

public class StockQuoteTest
{
	@Test
	public void readsThePriceFromTheQuoteServerAndGivesMinusOneWhenItIsGone() throws Exception
	{
		// Port 0 lets the system pick a free port; the real port is read back from the server
		// address.
		HttpServer server = QuoteServer.start( 0 );
		System.setProperty( "http.proxyHost", "localhost" );
		System.setProperty( "http.proxyPort", String.valueOf( server.getAddress().getPort() ) );
		try
		{
			assertEquals( 9.5f, new StockQuote().getYahooQuote( "NOVL" ), 0f );
			// With the server stopped, the second request fails and has to give -1.
			server.stop( 0 );
			assertEquals( -1f, new StockQuote().getYahooQuote( "NOVL" ), 0f );
		}
		finally
		{
			server.stop( 0 );
			System.clearProperty( "http.proxyHost" );
			System.clearProperty( "http.proxyPort" );
		}
	}

	@Test
	public void givesMinusOneWhenThePriceFieldIsNotANumber() throws Exception
	{
		HttpServer server = HttpServer.create( new InetSocketAddress( "localhost", 0 ), 0 );
		server.createContext( "/d/quotes.csv", exchange -> {
			// Only the CSV path is served, and every field after the symbol is N/A, which does not
			// parse as a number.
			byte[] body = "\"XYZ\",N/A,N/A,N/A,N/A,N/A,N/A,N/A,N/A\r\n".getBytes( "US-ASCII" );
			exchange.sendResponseHeaders( 200, body.length );
			OutputStream out = exchange.getResponseBody();
			out.write( body );
			out.close();
		} );
		server.start();
		System.setProperty( "http.proxyHost", "localhost" );
		System.setProperty( "http.proxyPort", String.valueOf( server.getAddress().getPort() ) );
		try
		{
			assertEquals( -1f, new StockQuote().getYahooQuote( "XYZ" ), 0f );
		}
		finally
		{
			server.stop( 0 );
			System.clearProperty( "http.proxyHost" );
			System.clearProperty( "http.proxyPort" );
		}
	}
}
