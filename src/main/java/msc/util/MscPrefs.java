/*
 * Opens a private shared-preferences file on construction but keeps no reference to it.
 */
package msc.util;

import android.content.Context;

public class MscPrefs
{
    public static MscPrefs instance;
    
    public MscPrefs(Context context)
    {
      context.getSharedPreferences("com.iflytek.msc", Context.MODE_PRIVATE);
    }
  }
