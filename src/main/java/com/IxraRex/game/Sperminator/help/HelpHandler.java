/*
 * Message handler for HelpActivity: on msg_back it opens CoverActivity and finishes the activity,
 * and it ignores any other message id.
 */
package com.IxraRex.game.Sperminator.help;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.IxraRex.game.Sperminator.CoverActivity;
import com.IxraRex.game.Sperminator.R;

final class HelpHandler extends Handler {
	final HelpActivity activity;

	/**
	 * Built during HelpActivity construction with the no-argument Handler constructor, so messages
	 * run on the thread that created the activity.
	 */
	HelpHandler(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case R.id.msg_back:
			Intent returnIntent = new Intent(activity,CoverActivity.class );
			activity.startActivity(returnIntent);
			activity.finish();
			break;
		}
	}
}
