// Stand-in for the libGDX Android backend (com.badlogic.gdx.backends.android), which cannot run on
// a desktop JVM: the settings of a libGDX view; the code sets none.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
