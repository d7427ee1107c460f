// Stand-in for the B4A runtime (stubs/): plays a sound file through android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	// The end of a sound raises eventName_complete.
	public void Initialize2(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_complete";
		setObject(new MediaPlayer());
		getObject().setOnCompletionListener(mp -> ba.raiseEvent(this, event));
	}

	// The player is reset first, so a sound can be loaded in any state, after Stop too.
	public void Load(String dir, String fileName) throws IOException {
		MediaPlayer mp = getObject();
		mp.reset();
		if (dir.equals(File.getDirAssets())) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).toString());
		}
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}

	public void Stop() {
		getObject().stop();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}
}
