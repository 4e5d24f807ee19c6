/*
 * Top-level Kotlin extension helpers shared across the SDK. They cover screen sizes and dp/px
 * conversion, clipboard and accessibility checks, click throttling, toasts, OkHttp text bodies,
 * HTML and number formatting, coroutine thread hopping, resource lookup and Gson parsing. saveSP,
 * readSP and clearSP share one storage scheme: each model name gets its own SharedPreferences file
 * named "base64" plus the name, with the name itself as the key. Objects are Java-serialized and
 * stored there as Base64 text. Drawable and color lookups use the current activity when one exists
 * and fall back to the application context.
 */
package com.ex.videosdk.ext.util

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.ex.videosdk.base.BCApplication
import com.ex.videosdk.base.appContext
import com.ex.videosdk.ext.lifecycle.KtxActivityManger
import com.ex.videosdk.ext.view.clickNoRepeat
import com.ex.videosdk.util.ToastUtil
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight: Int
    get() = resources.displayMetrics.heightPixels
//非空判断的高阶函数
fun <T> T?.notNull(notNullAction :(t:T)->Unit,nullAction: ()->Unit = {}){
    //执行参数方法
    this?.let { notNullAction(it) }?:run { nullAction() }
}

/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun Context.dp2px(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before toInt truncates rounds to the nearest pixel. For example, 10 dp at density
    // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
    return (dp * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun Context.px2dp(px: Int): Int {
    val scale = this.resources.displayMetrics.density
    // For example, 100 px at density 3.0 gives 33.33 + 0.5, which becomes 33 dp.
    return (px / scale + 0.5f).toInt()
}



/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 */
fun View.dp2px(dp: Int): Int {
    val scale = this.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 */
fun View.px2dp(px: Int): Int {
    val scale = this.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

/**
 * 复制内容到剪切板
 */
fun Context.copyToClipboard(text: String, label: String = "JetpackMvvm") {
    val clipData = ClipData.newPlainText(label, text)
    // The safe call means nothing is copied when clipboardManager yields null.
    this.clipboardManager?.setPrimaryClip(clipData)
}

/**根据服务名检查服务是否已开启
 *
 * @param serviceName 服务名称
 */
fun Context.checkAccessibilityServiceEnabled(serviceName: String): Boolean {
    // The setting holds the enabled services as one colon-separated string, and it may be null.
    val accessibilityEnabled = Settings.Secure.getString(
        this.applicationContext.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
    )
    val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
    if (accessibilityEnabled != null) {
        mStringColonSplitter.setString(accessibilityEnabled)
    }
    while (mStringColonSplitter.hasNext()) {
        val componentName = mStringColonSplitter.next()
        // serviceName must equal one whole entry, ignoring case. A partial match does not count.
        if (componentName.equals(serviceName, ignoreCase = true)) {
            return true
        }
    }
    return false
}

/**
 * 防重复点击事件 间隔为1秒
 * @param views 多个view
 * @param onClick 执行事件
 */
fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    // One timestamp is shared by every view in this call. A click on any of them blocks clicks on
    // all of them for the next second, not just on itself.
    var lastClickTime: Long = 0
    views.forEach { view ->
        view?.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The first click always passes, because lastClickTime starts at 0. A click exactly
            // 1000 ms after the last accepted one is still ignored.
            if (currentTimeMillis - lastClickTime > 1 * 1000) {
                lastClickTime = currentTimeMillis
                onClick(it)
            }
        }
    }
}

fun setOnclickNoRepeat( vararg views: View?, interval: Long = 1000, onClick: (View) -> Unit) {
    // Unlike setOnclick, this keeps no timestamp of its own. The interval is handed to
    // clickNoRepeat for each view.
    views.forEach { view ->
        view?.clickNoRepeat(interval) { onClick(it) }
    }
}

//点击事件------------------------------------------------------------------------------------------------------------------------------------------

//Toast------------------------------------------------------------------------------------------------------------------------------------------

fun showToast(message: String) {
    ToastUtil.show(message)
}

//Toast------------------------------------------------------------------------------------------------------------------------------------------

//工具------------------------------------------------------------------------------------------------------------------------------------------
fun toRequestBody(data: Any): RequestBody {
    // Strings are sent as they are, and anything else is sent as its toString(). Both use
    // text/plain with UTF-8, so 42 is sent as "42".
    if (data is String) {
        return data.toRequestBody(MediaType.parse("text/plain;charset=UTF-8"))
    } else {
        return data.toString().toRequestBody(MediaType.parse("text/plain;charset=UTF-8"))
    }
}

fun String.toRequestBody(type: MediaType?): RequestBody {
    return RequestBody.create(type, this)
}
//工具------------------------------------------------------------------------------------------------------------------------------------------

fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    // The two-argument Html.fromHtml, together with the FROM_HTML_MODE_LEGACY default, needs API
    // 24 or later.
    return Html.fromHtml(this, flag)
}
/**
 * data must be serializable. Otherwise writeObject throws an IOException, which is only printed,
 * and nothing is stored. A null data is written as a null reference, so readSP returns null for
 * it.
 */
fun saveSP(data: Any?,modelname:String){
    //获取SharedPreferences对象
    val mySharedPreferences: SharedPreferences =
        BCApplication.instance.getSharedPreferences("base64"+modelname,

            Context.MODE_PRIVATE
        )
    //实例化ByteArrayOutputStream对象
    val baos = ByteArrayOutputStream()
    var oos: ObjectOutputStream? = null
    try {
        //然后将得到的字符数据装载到ObjectOutputStream
        oos = ObjectOutputStream(baos)
        //writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
        oos.writeObject(data)
        //最后，用Base64将字节文件转换成Base64编码保存在String中
        val personBase64 = Base64.encodeToString(
            baos.toByteArray(),
            Base64.DEFAULT
        )
        //将编码后的字符串写入到基于XML的文件内
        val editor: SharedPreferences.Editor = mySharedPreferences.edit()
        editor.putString(modelname, personBase64)
        // apply() commits to disk asynchronously, but readSP in the same process already sees the
        // new value in memory.
        editor.apply()
    } catch (e: IOException) {
        print(e.toString())
    }
}
fun clearSP(){
    var list =ArrayList<String>()
    // Each name here clears the whole "base64" file that saveSP created for that model name. New
    // model names must be added to this list to be cleared.
    list.add("User")
    list.add("shoppingcartlist-C")
    list.add("shoppingcartlist-B")
    list.add("shoppingcartlist-RDC")
    list.add("shoppingcartlist-GroupProduct")
    list.add("shoppingcartlist-GroupPart")
    list.forEach {
        //获取SharedPreferences对象
        var mySharedPreferences: SharedPreferences =
            BCApplication.instance.getSharedPreferences("base64"+it,
                Context.MODE_PRIVATE
            )
        var editor = mySharedPreferences.edit()
        editor.clear()
        editor.apply()
    }
}

fun readSP(modelname:String):Any?{
    //获取SharedPreferences对象
    var mySharedPreferences: SharedPreferences =
        BCApplication.instance.getSharedPreferences("base64"+modelname,
            Context.MODE_PRIVATE
        )
    // A missing key reads as the empty default and returns null, the same as a failed read.
    var productBase64: String? = mySharedPreferences.getString(modelname, "")
    if (productBase64.isNullOrEmpty()) {
        return null
    }
    //读取字节
    var base64: ByteArray = productBase64.toByteArray()
    //对其进行解码
    base64 = Base64.decode(base64, Base64.DEFAULT)

    var bais: ByteArrayInputStream = ByteArrayInputStream(base64)
    try {
        var ois: ObjectInputStream = ObjectInputStream(bais)
        try {
            // The caller must cast the result. The class must still be loadable, or the
            // ClassNotFoundException branch returns null.
            return ois.readObject()

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    } catch (e: StreamCorruptedException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}

fun String?.to2Double(): String {
    // For example, "3.14159" becomes "3.14". A null, blank or unparseable string becomes "0.00".
    return String.format("%.2f", this.toDoubleSafe())
}

fun String?.toDoubleSafe(): Double {
    if (this == null || this.trim().toString().length == 0) {
        return 0.0;
    } else {
        // Surrounding whitespace is trimmed first, so " 5 " parses as 5.0.
        return this.trim().toString().toDoubleOrNull() ?: 0.0

    }
}

fun Double.to2Double(): String {
    // String.format uses the default locale, so the decimal separator follows the device setting.
    return String.format("%.2f", this)

}

fun Double.toWan(): Spanned {
    // Values of 10000 or more in magnitude are divided by 10000 and get a small 万 suffix. For
    // example, 123456.0 becomes "12.35" followed by 万, while 9999.0 stays "9999.00".
    if (this >= 10000 || this <= -10000) {

        var value = if (this >= 10000000 || this <= -10000000) {
            (this / 10000).to2Double()
        } else {
            (this / 10000).to2Double()
        }
        return Html.fromHtml(value.plus("<font><small>万</small></font>"))
    }
    return Html.fromHtml(this.to2Double())
}
fun Double.toPercent():String{
    // For example, 0.1234 becomes "12.34%".
    return "${(this*100).to2Double()}%"
}
fun converToString(selectedIds:ArrayList<String>):String{
    var string = StringBuilder()
   selectedIds.forEach{
       string.append("${it}->")
   }
    // substring(0, length) keeps the whole string, so the last "->" stays. For example, ["a","b"]
    // gives "a->b->", and an empty list gives "".
    return string.substring(0, string.length)
}
/**
 * 延迟执行函数块，切换到主线程
 * @param onCallBack 在主线程执行的回调
 */
fun loadingDelay(times:Long=300,onCallBack:()->Unit){
    // Each call creates a new scope that is tied to no lifecycle. The wait happens on Default, and
    // only the callback is switched to Main.
    CoroutineScope(Dispatchers.Default).launch {
        delay(times)
        launch(Dispatchers.Main) {
            onCallBack()
            // Once the callback returns, this cancels the coroutine it runs in.
            cancel()
        }
    }
}

fun loadingChildThread(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    onDoing:() ->Unit,
    onSuccess:() -> Unit,
    onError:(Throwable)->Unit
){
    CoroutineScope(dispatcher).launch {
        // runCatching captures any Throwable from onDoing, so exactly one of onSuccess or onError
        // is posted to Main.
        val result = runCatching {
            onDoing()
        }
        if (result.isSuccess){
            launch(Dispatchers.Main){
                onSuccess()
            }
        }
        result.exceptionOrNull()?.let{
            launch(Dispatchers.Main){
                onError(it)
            }
        }
    }
}
//获取资源的drawable文件------------------------------------------------------------------------------------------------------------------------------------------
fun getResourcesDrawable(res: Int): Drawable? {
    // Using the activity resolves the drawable with that activity's theme. The application context
    // is used only when no activity is current.
    val currentActivity = KtxActivityManger.currentActivity
    if (currentActivity != null) {
        return ContextCompat.getDrawable(currentActivity, res)
    }
    return ContextCompat.getDrawable(appContext, res)
}
//获取资源的drawable文件------------------------------------------------------------------------------------------------------------------------------------------
//获取资源颜色------------------------------------------------------------------------------------------------------------------------------------------
fun getResourcesColor(res: Int): Int {
    // This uses the same rule as getResourcesDrawable: the activity's theme applies when there is
    // one, and the application context otherwise.
    return KtxActivityManger.currentActivity?.let {
        ContextCompat.getColor(it,res)
    }?:ContextCompat.getColor(appContext, res)
}
//获取资源颜色------------------------------------------------------------------------------------------------------------------------------------------
fun <T> String.jsonToBean(classOf:Class<T>): T {
   // Malformed JSON makes Gson throw instead of returning a value.
   return  Gson().fromJson(this, classOf)
}
