/*
 * Holds promo settings in static fields shared across the app, which a ConfigLoader thread fills
 * in. fetchConfig picks a promo index from 0 to 20 and, on about one call in three, starts that
 * thread; otherwise, or when starting it fails, it turns promos off.
 */
package com.IxraRex.game.Sperminator;

import android.graphics.drawable.Drawable;

import java.util.Random;

//获取 远程广告 信息
public final class AppConfig 
{
		public static boolean adEnabled = true;
		public static String adTitle;
		public static String adPackage;
		public static String adImageUrl;
		public static String adText;
		
		 public static String adRevision = "1";
		 
		 public static Drawable adImage;
		 
		 public String remoteText;
		 private Random random = new Random();
		 public String appPackage = "com.IxraRex.game.Sperminator";
		 
		int randomIndex;
		public static String adLink;
		// Promo texts are read from this address plus the index and ".txt".
		public static String promoUrl = "http://www.promo-host.example/Recommendation/";
		
		// 加载配置的线程
		Thread loader = new ConfigLoader(this);
		
		synchronized final public void fetchConfig()
		{
			
			randomIndex = random.nextInt(21);
			// A Thread can be started only once, so a second start throws, is swallowed here and
			// falls through to turning promos off.
			if(random.nextInt(3) == 0)
			{
				try {
					loader.start();
					return;
				} catch (Exception e) {
					
				}
			}
			adEnabled = false;
		}
}
