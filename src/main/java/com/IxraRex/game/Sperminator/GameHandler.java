/*
 * Handles the messages the game view posts, switching on the message code and acting on the
 * GameActivity given at construction: going back to the cover screen, pausing, choosing a
 * recommendation at game over, revealing the game-over layout, and restarting by launching a fresh
 * GameActivity and finishing this one.
 */
package com.IxraRex.game.Sperminator;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.game.config.GameSettings;

//主界面  消息处理
final class GameHandler extends Handler 
	{
	  
	    GameHandler(GameActivity a)
	    {
	       super();
	       activity=a;
	    }
		 
	    @Override
	    public final void handleMessage(Message m)
	    {
		       switch (m.what)
		       {
		    case R.id.msg_back_menu:
			   Intent i=new Intent(activity,CoverActivity.class);
			   activity.startActivity(i);
				activity.finish();
				
				break;
			   
			   // 暂停
			   case R.id.msg_game_pause: 
				   activity.pauseLayout.setVisibility(View.VISIBLE);
				   activity.gameView.pause();
				   
				   activity.gameView.pauseSoundPlayer();
				   
				   
			   break;
			   
			   //游戏 结束
			   case R.id.msg_game_over:
				   // 得到 推荐 次数
				    activity.recommendCount=GameSettings.getRecommend(activity.appContext);
				   
				    // nextInt needs a bound of at least 1, so a recommend count below 1 throws; a
				    // count of n gives one chance in n. Counts 5, 7 and 12 show the local
				    // recommendation, other counts the remote one only while AppConfig has promos
				    // on.
				    if(activity.random.nextInt(activity.recommendCount)==0)
				    {
				    if(activity.recommendCount==5 || activity.recommendCount==7 || activity.recommendCount==12)
				    {
				    	activity.showLocalRecommendation();
				    }else if(AppConfig.adEnabled)activity.showRemoteRecommendation();
				    }
				    
				    // Clearing alive makes the view's draw paint the game-over screen; resume
				    // follows the pause that endGame made.
				    activity.gameView.alive=false;
				    activity.gameView.resume();
			   break;
			   
			   
			   case R.id.msg_gone:
				   activity.gameOverLayout.setVisibility(View.VISIBLE);
				   break;
				   
			    // 重置一个 游戏 
		   case R.id.msg_play_again:
			   Intent intent=new Intent(activity,GameActivity.class);
			   activity.startActivity(intent);
			
				activity.finish();
	             break;
		  
		   default:
			   break;
		       }
	    }

		 private final GameActivity activity;
	}
