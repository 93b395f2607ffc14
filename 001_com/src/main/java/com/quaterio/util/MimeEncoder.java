/*
 * Converts files or byte arrays to MIME-encoded bytes (base64 by default) and back, using a small
 * framing: a 4-byte big-endian length written by DataOutputStream, followed by the raw bytes, all
 * passed through MimeUtility's encoder. The encoding methods read or take the raw bytes, frame
 * them and return the encoded buffer. The decoding methods undo the encoding, read the length,
 * then read exactly that many bytes. The convenience overloads supply DEFAULT_ENCODING and
 * delegate, and the file-writing variants call decodeMime. Both sides must use the same encoding
 * name and this framing, since decodeMime reads the length prefix first.
 */
package com.quaterio.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.mail.internet.MimeUtility;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * <P>MimeEncoder is a class
 * that uses the javax.mail package to convert files to
 * mime data and vise versa.
 * </P>
 */
public class MimeEncoder 
 {
  /**
   * Encoding name passed to MimeUtility by every overload that does not take one.
   */
  private static final String DEFAULT_ENCODING = "base64";

	// file to encoded mime
   
	public static byte[] encodeFileToEncodedMime(String filename) throws FileNotFoundException 
   {    
   return encodeFileToEncodedMime(filename, DEFAULT_ENCODING);
   }
  
  public static byte[] encodeFileToEncodedMime(String filename, String encoding)
    		throws FileNotFoundException {
    // Returned unchanged when any step throws, so callers get an empty array rather than null on
    // failure.
    byte[] result = new byte[0];
    
    try {
      
      // *****************************
      // *** FIRST STEP *** read the file and encode it
		File file = new File(filename);
      
		FileInputStream fis = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // Copies the file in 1024-byte chunks until read returns -1; each write uses bytesRead, so a
      // short final chunk adds no extra bytes.
      byte[] buf = new byte[1024];
      int bytesRead;
      while (true) {

        bytesRead = fis.read(buf);

        if (bytesRead < 0) {
          break;
        } else {
          baos.write(buf, 0, bytesRead);
        }
      }
      fis.close();

      // bytes of the ACTUAL source file are now in baos
      byte[] raw = baos.toByteArray();
      
      // length-prefixed data written through the MIME encoder
      ByteArrayOutputStream encodeBAOS = new ByteArrayOutputStream();
      OutputStream encodedOS = 
      MimeUtility.encode (encodeBAOS, encoding);
      DataOutputStream dos = new DataOutputStream (encodedOS);
      // The length prefix lets decodeMime size its buffer; for example, a 3-byte file becomes 7
      // framed bytes, which base64 pads to 12 characters.
      dos.writeInt(raw.length);
      dos.write(raw);
      // Closing the DataOutputStream also closes the encoder stream, which flushes its last
      // partial group; reading encodeBAOS before this would lose the trailing output.
      dos.close();

      result = encodeBAOS.toByteArray();
    
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
	}
  public static byte[] decodeMime(String encodedSrc)
   {
    // Turns the text back into bytes with the platform default charset, which is enough here
    // because base64 output is ASCII.
    return decodeMime(encodedSrc.getBytes(), DEFAULT_ENCODING);
   }

	public static byte[] decodeMime(byte[] encodedSrc) {
    return decodeMime(encodedSrc, DEFAULT_ENCODING);
  }
	/**
	 * @param encodedSrc
	 * @param encoding
	 * @return an empty array if not successful
	 */
	public static byte[] decodeMime(byte[] encodedSrc, String encoding) {
    
		byte[] result = new byte[0];

		try {

			InputStream stream = 
      MimeUtility.decode(new ByteArrayInputStream(encodedSrc), encoding);
      DataInputStream dis = new DataInputStream (stream);
      // Reads the 4-byte length written by the encoders; readFully then throws EOFException if
      // fewer bytes follow, which lands in the catch and yields the empty array.
      int length = dis.readInt();
      byte[] newdata = new byte[length];
      dis.readFully(newdata);
      dis.close();
      result = newdata;
      
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
  
  public static boolean decodeMimeToFile (String encodedSrc, String outputFile) 
    throws FileNotFoundException, IOException
   {
    return decodeMimeToFile (encodedSrc.getBytes(), DEFAULT_ENCODING, outputFile);
   }
   
  public static boolean decodedMimeToFile (byte[] encodedSrc, String outputFile) 
    throws FileNotFoundException, IOException
   {
    return decodeMimeToFile (encodedSrc, DEFAULT_ENCODING, outputFile);
   }
    
  public static boolean decodeMimeToFile (byte[] encodedSrc, String encoding, 
    String outputFile) 
    throws FileNotFoundException, IOException
		{
			
      // A failed decode gives an empty array, so the output file is then created empty.
      byte[] decoded = decodeMime(encodedSrc, encoding);

			// create the file and write the contents

			FileOutputStream fos = new FileOutputStream(outputFile);
			fos.write(decoded);
			fos.close();
      return true;
		}  
      /**
     * Takes a byte array and base 64 encodes it into MIME format.
     */
    public static byte[] encodeBytes (byte[] raw) throws IOException {
        // Null input gives null; unlike the file encoder, failures here are rethrown as an
        // IOException carrying only the message.
        if (raw == null) 
            return null;
        try {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          OutputStream encodedOS = 
          MimeUtility.encode (baos,DEFAULT_ENCODING);
          DataOutputStream dos = new DataOutputStream (encodedOS);
          dos.writeInt(raw.length);
          dos.write(raw);
          dos.close();
          encodedOS.close();
          return baos.toByteArray();
        }
        catch (Exception ex) {
            // wrap any failure in an IOException
            throw new IOException (ex.getMessage()); 
        }
    }
    
 
    /**
     * Round-trip demo: encodes an image file, prints the base64 text, decodes it into an image
     * shown in a Swing frame, then decodes the same text again into a second file.
     */
    public static void main(String[] args) 
		{
 
			try 
      {
				byte[] res2 = encodeFileToEncodedMime("/home/user/Desktop/summer.jpg");
        String string2 = new String(res2);
        System.out.println("Base64:");
        System.out.println(string2);

				byte[] res = decodeMime(res2);
        
        Image fromDecode = 
          Toolkit.getDefaultToolkit().createImage(res);
        JFrame frame = new JFrame("Test");
         JLabel icon = new JLabel();
        BufferedImage  bufImg = 
          ImageUtil.imageToBufferedImage(icon, fromDecode);
         icon.setIcon
        (new ImageIcon(bufImg));
        frame.setSize(300,300);
        frame.getContentPane().add(icon);

        frame.show();
        // Passes the printed string, which decodeMimeToFile turns back into bytes before decoding.
        decodeMimeToFile(string2,"/home/user/Desktop/summer2.jpg");
      } 

      
      catch (Exception e) {
				e.printStackTrace();
			}
    }
}
