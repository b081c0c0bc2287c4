/*
 * Stand-in for the game engine's activity. The engine is not part of this project: this only
 * gives the extension the activity it runs on and loads the native stand-in (stubs/jni/engine.c),
 * as the engine loads the game's native code.
 */
package com.ideaworks3d.marmalade;

import android.app.Activity;
import android.os.Bundle;

public class LoaderActivity extends Activity {

	public static LoaderActivity m_Activity;

	static {
		System.loadLibrary("engine");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_Activity = this;
	}
}
