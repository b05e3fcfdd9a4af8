/*
 * Refreshes a running mini app's info in the background and then its package, using a numbered
 * state machine whose handlers run on one background looper. updateAsyncAppInfo posts a meta load;
 * each load callback posts back to the handler, moves state from 2 to 3, 4 or 6, and notifies
 * updateCallback. Once state is 4, the package update starts when updateAsyncPkg has set
 * markUpdatePkg, or by itself after a delay. Its result moves state from 5 to 6 or 7.
 * notifyPkgLoadSuccess copies an already loaded package file into the newer version's async cache
 * under the session lock.
 */
package com.tt.miniapp.launchcache

import android.os.Handler
import android.text.TextUtils
import com.bytedance.bdp.EventBuilder
import com.bytedance.bdp.ErrCode
import com.bytedance.bdp.HandlerThreadUtil
import com.bytedance.bdp.PkgCache
import com.bytedance.bdp.PkgHeaderInfo
import com.bytedance.bdp.PkgMetaInfo
import com.bytedance.bdp.PkgType
import com.bytedance.bdp.PkgUpdateListener
import com.bytedance.bdp.ThreadPools
import com.bytedance.bdp.UpdateEventReporter
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.util.FileUtils
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapp.AppbrandApplication
import com.tt.miniapp.ServiceBase
import com.tt.miniapp.launchcache.meta.MetaLoader
import com.tt.miniapp.launchcache.meta.MetaLoaderImpl
import com.tt.miniapp.launchcache.pkg.PkgUpdateTask
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.entity.AppInfoEntity
import java.io.File

class AsyncUpdateManager(appbrandApplication: AppbrandApplication) : ServiceBase(appbrandApplication) {

    private val TAG = "AsyncUpdateManager"

    /**
     * 预更新状态 1-初始化, 2-开始检查更新后台信息, 3-检查更新后台信息失败,
     * 4-应用信息更新成功，进入预更新状态, 5-开始更新应用包, 6-应用失效或更新应用包失败, 7-应用包是最新，或者更新应用包成功
     */
    private var state = 1

    /**
     * Every handle* step and the work posted by updateAsyncAppInfo and updateAsyncPkg runs on this
     * single looper, so those reads and writes of state, markUpdatePkg and updateAppInfo happen
     * one at a time.
     */
    private val handler = Handler(HandlerThreadUtil.getBackgroundHandlerThread().looper)

    var updateCallback: UpdateCallback? = null

    data class UpdateOriginInfo(val launchFrom: String?, val scene: String?,
                                val subScene: String?, val appVersion: String,
                                val versionCode: Long, val startPage: String?)

    /**
     * Assigned in handleUpdateAppInfo before any load result can raise state to 4, so the later
     * steps that read it only run after it is set.
     */
    private lateinit var updateOriginInfo: UpdateOriginInfo
    var updateAppInfo: AppInfoEntity? = null
    /**
     * Only updateAsyncPkg sets this, and nothing clears it; it gates the package phase together
     * with state 4.
     */
    private var markUpdatePkg = false

    interface UpdateCallback {
        fun onAppInfoInvalid(errCode: Int)

        fun onAppUpdateSuccess(currentAppInfo: AppInfoEntity, updateAppInfo: AppInfoEntity)

        fun onAppUpdateFailed(errCode: ErrCode, errMsg: String)

        fun onPkgUpdateSuccess()

        fun onPkgUpdateFailed(errCode: ErrCode, errMsg: String)
    }

    private fun handleUpdateAppInfo() {
        // A new check may start only from the initial state or after a failure (3 or 6). State 6
        // is also reached after a package failure, so a later updateAsyncAppInfo restarts the
        // whole flow.
        if (state != 1 && state != 3 && state != 6) {
            return
        }
        state = 2

        AppBrandLogger.i(TAG, "handleUpdateAppInfo")
        var appInfo = mApp.getAppInfo()
        // Snapshot of the current launch, taken before loading, so its values can be copied onto
        // the fetched info and compared with it.
        updateOriginInfo = UpdateOriginInfo(appInfo.launchFrom, appInfo.scene,
                appInfo.subScene, appInfo.version, appInfo.versionCode, appInfo.startPage)
        val context = mApp.getMiniAppContext().getApplicationContext()
        val metaLoader: MetaLoader = MetaLoaderImpl(mApp, context)
        // The loader calls back on its own threads; each result is posted to the handler so that
        // state is touched only on its looper.
        metaLoader.load(appInfo, ThreadPools.longIO(), object : MetaLoader.LoadCallback {
            override fun onSuccess(appInfo: AppInfoEntity) {
                handler.post { handleUpdateAppSuccess(appInfo) }
            }

            override fun onFailed(errCode: ErrCode, errMsg: String) {
                handler.post { handleUpdateAppFailed(errCode, errMsg) }
            }

            override fun onAppInvalid(errCode: Int) {
                handler.post { handleUpdateAppInvalid(errCode) }
            }
        })
    }

    private fun handleUpdateAppFailed(errCode: ErrCode, errMsg: String) {
        // The state 2 guard drops a result that arrives after the flow has already left the
        // checking step.
        if (state == 2) {
            state = 3
            AppBrandLogger.e(TAG, "handleUpdateAppFailed")
            updateCallback?.onAppUpdateFailed(errCode, errMsg)
        }
    }

    private fun handleUpdateAppInvalid(errCode: Int) {
        if (state == 2) {
            state = 6
            AppBrandLogger.e(TAG, "asyncUpdateAppInvalid", errCode)
            updateCallback?.onAppInfoInvalid(errCode)
        }
    }

    private fun handleUpdateAppSuccess(appInfo: AppInfoEntity) {
        if (state == 2) {
            state = 4
            AppBrandLogger.i(TAG, "handleUpdateAppSuccess")
            updateAppInfo = appInfo
            // For example, if the fetched version is empty and the current one is "1.2.0", the
            // fetched info takes "1.2.0", and reportAppUpdate below receives true for an unchanged
            // version.
            if (TextUtils.isEmpty(appInfo.version)) {
                appInfo.version = updateOriginInfo.appVersion
            }
            // 启动来源信息沿用本次启动的值
            appInfo.launchFrom = updateOriginInfo.launchFrom
            appInfo.scene = updateOriginInfo.scene
            appInfo.subScene = updateOriginInfo.subScene
            UpdateEventReporter.reportAppUpdate(TextUtils.equals(updateOriginInfo.appVersion, appInfo.version),
                    updateOriginInfo.appVersion, updateOriginInfo.versionCode)
            val currentAppInfo = mApp.getAppInfo()
            updateCallback?.onAppUpdateSuccess(currentAppInfo, appInfo)
            // A false return means the package phase has not been requested yet. After 6000 ms the
            // task calls updateAsyncPkg unless a request came in first; if state is no longer 4 by
            // then, that call changes nothing.
            if (!checkAndAsyncUpdatePkg()) {
                // 尚未请求更新包时，延迟后自动发起
                handler.postDelayed({
                    if (!markUpdatePkg) {
                        updateAsyncPkg()
                    }
                }, 6000L)
            }
        }
    }

    private fun handleUpdatePkgFailed(errCode: ErrCode, errMsg: String) {
        if (state == 5) {
            state = 6
            AppBrandLogger.i(TAG, "asyncUpdatePkgFailed")
            updateCallback?.onPkgUpdateFailed(errCode, errMsg)
        }
    }

    private fun handleUpdatePkgSuccess() {
        // Reached only from state 5, so the event is sent at most once for each package phase.
        if (state == 5) {
            state = 7
            AppBrandLogger.i(TAG, "asyncUpdatePkgSuccess")
            updateCallback?.onPkgUpdateSuccess()
            val latestVersion = updateAppInfo?.version
            val currentVersion = updateOriginInfo.appVersion

            EventBuilder("mp_notify")
                    .put("mp_latest_version", latestVersion)
                    .put("mp_current_version", currentVersion)
                    .send()
        }
    }


    /**
     * 检查是否需要异步更新包，如果满足，就更新
     */
    fun checkAndAsyncUpdatePkg(): Boolean {
        AppBrandLogger.i(TAG, "checkAndAsyncUpdatePkg")
        //只有应用信息更新成功（状态4）后才能进行包更新流程
        if (state != 4) {
            return false
        }

        //未请求更新包时，不进行更新
        if (!markUpdatePkg) {
            return false
        }

        //将状态由4置为5，保证只执行一次
        state = 5
        val context = mApp.getMiniAppContext().getApplicationContext()
        AppBrandLogger.i(TAG, "startUpdatePkg", updateAppInfo?.versionCode, updateOriginInfo.versionCode)
        //updateAppInfo为null时，后续逻辑不执行
        val updateAppInfoLocal = updateAppInfo ?: run {
            state = 6
            return true
        }
        if (updateAppInfoLocal.getSchemeInfo() == null) {
            updateAppInfoLocal.setSchemeInfo(MicroSchemaEntity.Builder().build())
        }
        // The updated package is opened at the page the current launch started on.
        updateAppInfoLocal.getSchemeInfo()?.path = updateOriginInfo.startPage
        //包版本不比当前版本新时，无需更新
        if (updateAppInfoLocal.versionCode <= updateOriginInfo.versionCode) {
            state = 7
            return true
        }

        val pkgUpdateTask = PkgUpdateTask(mApp, context, updateAppInfoLocal,
                object : PkgUpdateListener {
                    override fun onStart(requestId: Int) {

                    }

                    override fun onHeader(packageConfig: PkgMetaInfo.PackageConfig, headerInfo: PkgHeaderInfo) {

                    }


                    override fun onSuccess(requestId: Int, pkgCount: Int) {
                        // Results are posted back to the handler, the same as the meta load
                        // results.
                        handler.post(Runnable {
                            handleUpdatePkgSuccess()
                        })
                    }

                    override fun onFailed(errCode: ErrCode, errMsg: String) {
                        handler.post(Runnable {
                            handleUpdatePkgFailed(errCode, errMsg)
                        })
                    }

                    override fun onCancel() {
                    }

                })

        // The download runs on the long IO pool. The true return tells callers that this call took
        // the phase.
        pkgUpdateTask.start(ThreadPools.longIO())

        return true
    }

    fun updateAsyncAppInfo() {
        AppBrandLogger.i(TAG, "updateAsyncAppInfo")
        // The call is posted, so it runs in order with the load results that are already queued.
        handler.post {
            handleUpdateAppInfo()
        }
    }


    /**
     * 请求异步更新应用包
     */
    fun updateAsyncPkg(){
        AppBrandLogger.i(TAG, "updateAsyncPkg")

        // The flag is set on the handler thread before the check, so a delayed auto-start queued
        // behind it sees it and skips.
        handler.post {
            markUpdatePkg = true
            checkAndAsyncUpdatePkg()
        }
    }

    fun notifyPkgLoadSuccess(packageConfig: PkgMetaInfo.PackageConfig, pkgFile: File) {
        if (updateAppInfo == null) {
            return
        }
        var appInfoEntity = updateAppInfo!!
        // A copy happens only when the fetched version is newer; for example, running 10 and
        // fetched 12 continues, while running 12 and fetched 12 returns.
        if (mApp.getAppInfo().versionCode >= appInfoEntity.versionCode) {
            return
        }
        val metaInfo: PkgMetaInfo? = appInfoEntity.metaInfo
        // Returns when the fetched info has no meta info or no pkgInfo.
        metaInfo?.pkgInfo ?: return
        val name = packageConfig.name
        var context = AppbrandContext.getInst().getApplicationContext()
        var appId = appInfoEntity.appId
        var session = PkgCache.shared.getSession(context, appId)
        // The target is the file named after the package config inside the async package directory
        // for the fetched versionCode.
        var cachePkg = session.getPkgDir(appInfoEntity.versionCode, PkgType.async).resolve(name)
        // An existing cache file or a missing source file skips the copy, and a null lock skips it
        // without logging.
        if (!cachePkg.exists() && pkgFile.exists()) {
            var lock = session.lock()
            if (lock != null) {
                try {
                    AppBrandLogger.i(TAG, "copy pkg, from", pkgFile.absoluteFile, "to", cachePkg.absoluteFile)
                    // A failed copy is only logged, and the finally block releases the lock either
                    // way.
                    FileUtils.copy(pkgFile, cachePkg, false)
                } catch (e: Exception) {
                    BdpLogger.e(TAG, e)
                } finally {
                    lock.release()
                }
            }
        }
    }
}
