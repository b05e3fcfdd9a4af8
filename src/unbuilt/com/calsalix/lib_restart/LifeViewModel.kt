/*
 * A ViewModel with a static, lateinit application Context that every instance shares. Reading
 * appContext before it is assigned throws.
 */
package com.calsalix.lib_restart

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import com.tencent.mmkv.MMKV

class LifeViewModel : ViewModel() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    init {
        MMKV.a()
        throw NullPointerException()
    }
}
