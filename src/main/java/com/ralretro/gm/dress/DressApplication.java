package com.ralretro.gm.dress;

import android.app.Application;

public class DressApplication extends Application {
}
