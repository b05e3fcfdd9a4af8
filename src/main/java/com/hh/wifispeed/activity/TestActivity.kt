/*
 * Opens a test screen that asks for microphone permission if it is missing and initializes the
 * speech utility with an app id string. It then creates a HostFragment instance with InitListener,
 * sets string parameters on it and gives that instance to the send button's click listener.
 */
package com.hh.wifispeed.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.speech.core.HostFragment
import app.speech.core.SpeechUtility
import app.ui.common.handler.InitListener
import app.ui.handler.TestActivityClickListener
import com.hh.wifispeed.R

class TestActivity : AppCompatActivity() {
    companion object {
        const val DISABLED = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        //如果没有录音权限，则申请录音权限
        val permission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous and nothing here waits for the answer, so the setup
            // below runs whether or not the user grants it. The request code 1 is what a result
            // callback would receive.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1
            )
        }
        //将“YOUR_APP_ID”替换成您申请的 APPID
        //请勿在“=”与 appid 之间添加任务空字符或者转义符
        SpeechUtility.createUtility(
            this,
            "appid=YOUR_APP_ID"
        )
        val ttsListener = InitListener()
        val mTts = HostFragment.createInstance(this, ttsListener)

        //参数设置
        mTts!!.set("cloud_grammar", null)
        mTts.set("subject", null)
        mTts.set("result_type", "plain")
        mTts.set("engine_type", "cloud")
        mTts.set("language", "zh_cn")

        //设置说话的方 普通话
        mTts.set("accent", "mandarin")

        // Numeric settings are passed as strings, as every other value here is.
        mTts.set("vad_bos", "4000")
        mTts.set("vad_eos", "1000")
        mTts.set("asr_ptt", "1")

        val button: Button = this.findViewById(R.id.send)
        // The listener holds this configured instance, so the send button uses the parameters set
        // above.
        button.setOnClickListener(
            TestActivityClickListener(
                mTts
            )
        )


    }
}
