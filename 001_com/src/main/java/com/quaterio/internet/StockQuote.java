package com.quaterio.internet;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Yahoo! allows us to get a quote on a stock given the stocks ticker symbol, pass in
 * the ticker symbol to the getYahooQuote method and it will return a float.
 */
public class StockQuote {

  //Format the query string so that we can concatenate the stock symbol onto the end of it.
  private static final String quoteUrlPrefix = "http://quote.yahoo.com/d/quotes.csv?s=";

  private static final String quoteUrlSuffix = "&f=sl1d1t1c1ohgv&e=.csv";


  public float getYahooQuote(String stockSymbol) {
    
    // stockSymbol is appended as-is, so it must already be valid inside a URL query string.
    return fetchQuote(quoteUrlPrefix + stockSymbol + quoteUrlSuffix).floatValue();
  }

  private Float fetchQuote(String quoteUrl) {

    // Stays -1 when the URL is malformed, the read fails or the price field is not a number, so
    // callers then get -1.0 instead of an exception.
    double price = -1.0d;

    try {
      URL quoteURL = new URL(quoteUrl);

      try (DataInputStream in = new DataInputStream(quoteURL.openStream())) {
        int readInt = -1;
        StringBuffer response = new StringBuffer();

        // 0 while skipping the symbol field, 1 once its comma has been passed
        int field = 0;

        while ((readInt = in.read()) != -1) {
          char curC = (char) readInt;

          if (field == 0) {
            // Scroll past the initial symbol value.
            if (curC == ',')
              field = 1;
          } else {
            // The price ends at the next comma.
            if (curC == ',')
              break;
            response.append(curC);
          }
        }

        // Only the text between the first and second commas is parsed. For example, a response
        // starting "NOVL,9.50," yields 9.5.
        price = (new Float(response.toString())).doubleValue();

      } catch (IOException ioe) {
        System.err.println("getContent on quote failed: "+ioe);
      } catch (NumberFormatException nfe) {
        System.err.println("quote has no price: "+nfe);
      }
    } catch (MalformedURLException mue) {
      mue.printStackTrace();
      System.err.println("Yikes. URL exception");
    }
    return new Float(price);
  }

  public static void main(java.lang.String[] args) {
      StockQuote quote = new StockQuote();
      System.out.println("NOVL Quote: "+quote.getYahooQuote("NOVL"));
  }
}
