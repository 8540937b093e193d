/*
 * Hosts the Cocos2d-x game as its Android activity and bridges the native game library to
 * Java-side services: billing, dialogs, the accelerometer, package info and APK install. Java
 * reaches native code through the static native methods backed by libgame. The other direction
 * runs through the send_* methods, which post a Message carrying one of the numeric codes below to
 * the handler. onCreate must run first, because it fills the static instance that most methods
 * check or dereference. The lifecycle callbacks pair up the accelerometer listener, the native
 * audio state and the billing session.
 */
package cn.beldatra.xiaochu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import com.lorrinia.billing.HandlerAbstract;
import com.lorrinia.billing.utils.BillingUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Eliminate extends Cocos2dxActivity {
    /**
     * Message codes carried in the handler's what field. Together with TIPS_DIAMOND, GAME_UPDATE
     * and SENSOR_SHAKE they cover 1 to 23 with no repeats, so a new code must take an unused value
     * to stay distinguishable.
     */
    public static final int BILLING_DIAMOND = 3;
    public static final int BILLING_SPREE = 4;
    public static final int BILLING_UNLOCK = 5;
    public static final int BILLING_COLOR = 1;
    public static final int BILLING_TIME = 2;
    public static final int TIPS_DIAMOND = 11;

    public static final int SHOW_GET_DIAMOND = 6;
    public static final int SHOW_RECEIVE_DIAMOND = 7;
    public static final int SHOW_ACTIVITY_EXPIRED = 8;
    public static final int SHOW_ACTIVITY_NOTO = 9;
    public static final int GAME_UPDATE = 10;

    public static final int QIANG_ZUAN = 13;
    public static final int QIANG_ZUAN_B = 14;
    public static final int QIANG_ZUAN_L = 15;
    public static final int BILLING_HS = 16;
    public static final int BILLING_HF = 17;
    public static final int BILLING_HA = 18;

    public static final int BILLING_SP = 19;

    public static final int BILLING_Q1 = 20;
    public static final int BILLING_Q2 = 21;

    public static final int BILLING_D1 = 22;
    public static final int BILLING_D2 = 23;

    private final String tag = "Eliminate";
    Context context;
    public static Context STATIC_REF;
    public static int BILLING_FLAG = -1;

	/**
	 * Receives every message posted by the send_* methods. It is created during field
	 * initialization, so it exists before onCreate runs.
	 */
	public Handler handler = new EliminateHandler(this);

	/**
	 * Set in onCreate and never cleared in this class. Until then it is null, so getInstance can
	 * return null and the send_* methods return early.
	 */
	static Eliminate instance = null;

	private SensorManager sensorManager;

	public static final int ITEM0 = 0x0001;
    public static final int ITEM1 = 0x0002;
    public static final int SENSOR_SHAKE = 12;
    /**
     * 重力感应
     */
    private SensorEventListener sensorListener = new ShakeListener(this);

    Vibrator vibrator;

    static {
        // Runs once when the class is first initialized, before any instance exists, so libgame is
        // loaded before any static native method below can be called.
        System.loadLibrary("game");
    }

    public Eliminate() {
        super();
    }


    public static Object getInstance() {
        return instance;
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All three references point at this activity. The static ones let code without a
		// reference reach it, and they stay null until this line runs.
		instance = this;
		context = this;
		STATIC_REF = this;

        // billingHandler is a field initialized at construction, so it is already non-null when
        // handed to billing here.
        GameBilling gameBilling = new GameBilling();
        gameBilling.init(context, billingHandler);

        // Logs the signing key hash once at startup.
        getKeyHash(this);
		
		// onResume checks sensorManager for null before registering, so a device without this
		// service skips the listener.
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}
	
    @Override
    protected void onDestroy() {
    	// Billing is torn down before super.onDestroy, while the activity is still intact.
    	GameBilling gameBilling = new GameBilling();
		gameBilling.destroy(this);
		super.onDestroy();
    }
    

    @Override
    protected void onPause() {
        // Native audio is stopped before the superclass pauses. The accelerometer listener is
        // removed afterwards, so no shake events arrive while paused.
        CloseMusic();
        CloseSound();
        super.onPause();
        com.umeng.a.e.a(instance);

		if (sensorManager != null) { // 取消监听器
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    protected void onResume() {
        ResumeMusic();
        ResumeSound();
        super.onResume();
        // The third argument is the customer id from CustomerConfig with every hyphen removed,
        // e.g. "12-34" becomes "1234".
        com.umeng.a.e.a(instance,"",CustomerConfig.getCustomerId(instance).replace("-", ""));
        
        GameBilling gameBilling = new GameBilling();
		gameBilling.resume(this);
		
		if (sensorManager != null) { // 注册监听器
            // Uses the default accelerometer at SENSOR_DELAY_NORMAL and re-adds the same listener
            // that onPause removed.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
    
    static native void removeSP();
    static native void setQZBilling(int type);
    static native void setSPRec();
    static native void lottery();
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	static native void pauseTimeProgess();
	static native void resumeTimeProgess();

	static native void modifyBillingCount();

    static native boolean judeCanShake();

    static native void close();

    static native void unlock();

    public void showTipsDialog(){
    	if(instance == null){
    		return;
    	}
    	// Shown through the Cocos2dxActivity dialog helper with an empty title.
    	instance.showDialog("", "本地区不支持该项！");
    }

    static native void setDBBilling(int skin);
    
    /**
     * Returns null if onCreate has not run yet and the customid value from custom.xml in the
     * normal case. Returns "9999" when opening or parsing the asset throws anything, including a
     * missing customid element.
     */
    public String getCustomId() {
        if (instance == null) {
        	//error
            return null;
        }

        try {
        	return parseCustomId(instance);
        } catch (Exception e) {
        	e.printStackTrace();
        	return "9999";
        }
    }

    /**
     * True only when GameBilling reports billing type 10; any other type gives false.
     */
    public boolean getBilling28(){
    	GameBilling gameBilling = new GameBilling();
		int billingType = gameBilling.getBillingType(instance);
        if(billingType == 10){
        	return true;
        }
        return false;
    }
    
    /**
     * Needs three conditions: the activity exists, the billing type is 9, and BillingUtils reports
     * providers as "1". equals is called on the literal, so a null providers value just yields
     * false.
     */
    public boolean canPopSurprisePkg(){
    	if(instance == null){
    		return false;
    	}
    	GameBilling gameBilling = new GameBilling();
		int billingType = gameBilling.getBillingType(instance);
        if(billingType != 9){
        	return false;
        }
        String providers = BillingUtils.getProviders(instance);
        if("1".equals(providers)){
        	return true;
        }
    	return false;
    }
    
    /**
     * Opens assets/custom.xml with the default DOM parser and returns the value attribute of the
     * first customid element anywhere under the root. Try-with-resources closes the stream on
     * every path. If no customid element exists, item(0) is null and getAttribute throws
     * NullPointerException. If the element lacks the attribute, the result is an empty string.
     */
    public static String parseCustomId(Context context) throws IOException, ParserConfigurationException, SAXException {
        try (InputStream is = context.getAssets().open("custom.xml")) {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();
            NodeList nodeList = element.getElementsByTagName("customid");
            Element elementId = (Element) nodeList.item(0);
            return elementId.getAttribute("value");
        }
    }

    /**
     * Hashes the first signing certificate with SHA, the JCA alias for SHA-1. It Base64-encodes
     * the 20-byte digest into 28 characters and trims the trailing newline that Base64.DEFAULT
     * appends. Returns null if the package lookup or the digest algorithm fails.
     */
    public  String getKeyHash(Context context) {
        // get package info
        String keyHash = null;

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(packageInfo.signatures[0].toByteArray());
            keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
            Log.i("", "keyHash=" + keyHash);
        } catch (NameNotFoundException e) {
            Log.e("", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Log.e("", e.getMessage());
        }
        return keyHash;
    }
    
    /**
     * Queues a PauseTimeTask on the GL surface's event queue, so it runs on the render thread
     * rather than the caller's. It then builds the billing popup with billingHandler. This depends
     * on instance already being set.
     */
    public PopupWindow showBillingDialog(Context context, String billingPoint) {
    	instance.mGLSurfaceView.queueEvent(new PauseTimeTask(this));
    	
    	GameBilling gameBilling = new GameBilling();
    	return gameBilling.popupWindowAndBilling(context, billingPoint, billingHandler);
    }

    public void setStars(PopupWindow window) {
    }
    
    static native void next();
    static native int getHeart();
    static native void modifyDiamod(int number);
    
    static native void modifyHeart(int number);
    
    /**
     * This and the three dialogs below share one shape: an empty title and a positive button with
     * an empty label and no listener. Tapping that button only dismisses the dialog.
     */
    public void showTipsGet3Diamond(){
    	new AlertDialog.Builder(instance)  
		.setTitle("")  
		.setMessage("你已经成功获取2个钻石，明天可以继续领取")  
		.setPositiveButton("", null).show();
    }
    
    public void showTipsHasReceiveDiamond(){
    	new AlertDialog.Builder(instance)  
		.setTitle("")  
		.setMessage("亲爱的小伙伴，你今天已经领取过了，明天可以继续领取哦！")  
		.setPositiveButton("", null).show();
    }
    
    public void showActivityExpired(){
    	new AlertDialog.Builder(instance)  
		.setTitle("")  
		.setMessage("亲爱的小伙伴，活动已经过期了！")  
		.setPositiveButton("", null).show();
    }
    
    public void showActivityNotto(){
    	new AlertDialog.Builder(instance)  
		.setTitle("")  
		.setMessage("亲爱的小伙伴，活动还没到哦！")  
		.setPositiveButton("", null).show();
    }

    /**
     * Each send_* method follows this pattern. It returns silently if onCreate has not run,
     * otherwise it posts a new Message carrying only its what code to instance.handler. The call
     * returns before the handler processes the message.
     */
    public void send_billing_time_msg() {
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = BILLING_TIME;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_unlock_msg() {
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = BILLING_UNLOCK;
        instance.handler.sendMessage(msg);
    }
    public void send_billing_color_msg() {
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = BILLING_COLOR;
        instance.handler.sendMessage(msg);
    }
    public void send_tips_diamond_msg() {
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = TIPS_DIAMOND;
        instance.handler.sendMessage(msg);
    }
    public void send_billing_diamond_msg() {
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = BILLING_DIAMOND;
        instance.handler.sendMessage(msg);
    }
    
    public void send_showTipsGet3Diamond_msg(){
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = SHOW_GET_DIAMOND;
        instance.handler.sendMessage(msg);
    }
    
    public void send_showTipsHasReceiveDiamond_msg(){
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = SHOW_RECEIVE_DIAMOND;
        instance.handler.sendMessage(msg);
    }
    
    public void send_showActivityExpired_msg(){
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = SHOW_ACTIVITY_EXPIRED;
        instance.handler.sendMessage(msg);
    }
    
    public void send_showActivityNotto_msg(){
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = SHOW_ACTIVITY_NOTO;
        instance.handler.sendMessage(msg);
    }

    public void send_update_msg(){
    	if(instance == null){
    		return;
    	}
        Message msg = new Message();
        msg.what = GAME_UPDATE;
        instance.handler.sendMessage(msg);
    }

    public void send_qz_msg(){
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = QIANG_ZUAN;
        instance.handler.sendMessage(msg);
    }

    public void send_lqz_msg(){
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = QIANG_ZUAN_L;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_ha_msg(){
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_HA;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_hs_msg(){
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_HS;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_hf_msg(){
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_HF;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_spree_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_SPREE;
        instance.handler.sendMessage(msg);
    }

    public void send_billing_sp_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_SP;
        instance.handler.sendMessage(msg);
    }

    public void send_q1_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_Q1;
        instance.handler.sendMessage(msg);
    }

    public void send_q2_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_Q2;
        instance.handler.sendMessage(msg);
    }

    public void send_d1_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_D1;
        instance.handler.sendMessage(msg);
    }

    public void send_d2_msg() {
        if(instance == null){
            return;
        }
        Message msg = new Message();
        msg.what = BILLING_D2;
        instance.handler.sendMessage(msg);
    }

    /**
     * Initialized at construction like the other field initializers, so onCreate and
     * showBillingDialog can pass it to GameBilling.
     */
    HandlerAbstract billingHandler = new BillingCallback(this);
	/**
	 * Native audio toggles: the Close pair runs in onPause and the Resume pair in onResume.
	 */
	private static native void CloseSound();
	private static native void CloseMusic();
	private static native void ResumeSound();
	private static native void ResumeMusic();
	
	/**
	 * Parses versionName as an integer, so the package's version name must be a plain number. For
	 * example, "12" gives 12, while "1.2" throws NumberFormatException.
	 */
	public int getVersion(){
		String versionName = null;
		if(instance != null){
			try {
				PackageManager pm = context.getPackageManager();
				versionName = pm.getPackageInfo(instance.getPackageName(), 0).versionName;
			} catch (NameNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		return Integer.parseInt(versionName);
	}
	
	public void installApk(){
		if(instance != null){
			File file = new File("/data/data/cn.beldatra.xiaochu/files/mlgb.apk");
			if(file.exists()){
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setDataAndType(Uri.parse("file://"+file.toString()),
		                   "application/vnd.android.package-archive"
		                   );
				instance.startActivity(installIntent);
			}
		}
	}
	
}
