/*
 * Downloads and parses one promo in the background for an AppConfig owner. It reads the text file
 * for the owner's random index, splits it on '+' into six parts stored in AppConfig's statics,
 * then loads the image from the stored image URL. Each step has its own catch that sets adEnabled
 * to false and lets the next step run. A failed download therefore leaves remoteText as it was
 * (null on a fresh AppConfig), and the parse then fails as well.
 */
package com.IxraRex.game.Sperminator;

import android.graphics.drawable.Drawable;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

final class ConfigLoader extends Thread 
{
	 ConfigLoader(AppConfig owner)
	 {
		super();
		this.owner = owner;
	 }
	 
	 // 线程 执行主函数
	 @Override
	 final public void run()
	    {
		 
		   InputStream is = null;

	        try
	        {
	            String s = AppConfig.promoUrl + owner.randomIndex + ".txt";
	            is = (new URL(s)).openConnection().getInputStream();
	            BufferedInputStream bufferedinputstream = new BufferedInputStream(is);
	            ByteArrayBuffer bytearraybuffer = new ByteArrayBuffer(80);
	           // Reads one byte at a time until read returns -1 at end of stream; the buffer grows
	           // past its starting 80 bytes as needed.
	           do
	            {
	                int nextByte = bufferedinputstream.read();
	                if(nextByte == -1)
	                    break;
	                bytearraybuffer.append((byte)nextByte);
	            } while(true);
	            owner.remoteText = EncodingUtils.getString(bytearraybuffer.toByteArray(), "UTF-8");
	       }
	    
	        catch(Exception exception)
	        {
	        	AppConfig.adEnabled = false;
	        }
	        finally
	        {
	            try
	            {
	                if(is != null)
	                    is.close();
	            }
	            catch(Exception exception)
	            {
	            }
	        }

	        try
	        {
	            
	           
	           owner.remoteText= owner.remoteText.trim();
	            
	            // split takes a regex, so the plus is escaped. Fewer than six parts throws at the
	            // first missing index: for the text a+b+c, title, package and image URL are set
	            // before fields[3] fails.
	            String[] fields = owner.remoteText.split("\\+");
	            
	            AppConfig.adTitle = fields[0];
	            AppConfig.adPackage = fields[1];
	            AppConfig.adImageUrl = fields[2];
	            AppConfig.adLink = fields[3];
	            AppConfig.adText = fields[4];
	            AppConfig.adRevision = fields[5];
	            // A promo that names this same app's package is turned off.
	            if(AppConfig .adPackage.equals(owner.appPackage))
	            {
	            	AppConfig .adEnabled=false;
	            }
	            
	             
	        }
	        catch(Exception exception)
	        {
	        	AppConfig.adEnabled = false;
	        }
	       
	        
	        // 把远程 截图  图片  截下来啊
	       try
	        {
	            InputStream is2 = (InputStream)(new URL(AppConfig.adImageUrl)).getContent();
	            AppConfig.adImage = Drawable.createFromStream(is2, "src name");
	            is2.close();
	        }
	        catch(Exception exception)
	        {
	        	AppConfig.adEnabled = false;
	        }
	       System.err.println(AppConfig.adEnabled);
	      
	    }

	private final AppConfig owner;
}
