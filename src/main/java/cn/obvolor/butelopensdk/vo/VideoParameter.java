package cn.obvolor.butelopensdk.vo;

import cn.obvolor.butelopensdk.constconfig.DeviceRunEnvironment;
import cn.obvolor.log.CustomLog;

/**
 * Holds capture width, height, frame rate and encoder bitrate in kbps. The defaults are 640x480 at
 * 15 fps and 300 kbps.
 */
public class VideoParameter
{

    private static final String TAG = VideoParameter.class.getName();

    private int capWidth = 640;

    private int capHeight = 480;

    /**
     * This static is shared by every instance. Each constructor rewrites it from the run
     * environment, so it holds whatever the most recent construction set.
     */
    public static int DEFAULT_FPS = 15;

    /**
     * Field initialisers run before the constructor body, so the no-arg constructor sets capFps
     * again once it has updated DEFAULT_FPS.
     */
    private int capFps = DEFAULT_FPS;

    private int encBitrate = 300;
    
    /**
     * Environments outside 1 to 6 keep the field defaults and leave DEFAULT_FPS unchanged.
     */
    public VideoParameter() {
    	 // Environments 5 and 6 use 720p, environments 1 to 4 use VGA
    	 if(DeviceRunEnvironment.mDeviceRunEnvironment == 5
    				||DeviceRunEnvironment.mDeviceRunEnvironment == 6){
    	        
    	        capWidth = 1280;
    	        capHeight = 720;
    	        encBitrate = 2000;
    	        DEFAULT_FPS = 25;
    	    }else if(DeviceRunEnvironment.mDeviceRunEnvironment == 3
    				||DeviceRunEnvironment.mDeviceRunEnvironment == 4
    				||DeviceRunEnvironment.mDeviceRunEnvironment == 1
    				||DeviceRunEnvironment.mDeviceRunEnvironment == 2){
    	        
    	        capWidth = 640;
    	        capHeight = 480;
    	        encBitrate = 300;
    	        DEFAULT_FPS = 15;
    	    }
    	 capFps = DEFAULT_FPS;
    }
    /**
     * 
     * <p>
     * Title: 带参构造函数
     * </p>
     * <p>
     * Description: 提供视频信息
     * </p>
     * 
     * @param capWidth 采集宽度
     * @param capHeight 采集高度
     * @param capFps 采集帧率
     * @param encBitrate 编码码率，单位：kbps
     */
    public VideoParameter(int capWidth, int capHeight, int capFps, int encBitrate) {
        // The caller's values are kept as given. Only DEFAULT_FPS follows the run environment.
        this.capWidth = capWidth;
        this.capHeight = capHeight;
        this.capFps = capFps;
        this.encBitrate = encBitrate;
        
        
        if(DeviceRunEnvironment.mDeviceRunEnvironment == 5
				||DeviceRunEnvironment.mDeviceRunEnvironment == 6){
	        
	        DEFAULT_FPS = 25;
	    }else if(DeviceRunEnvironment.mDeviceRunEnvironment == 3
				||DeviceRunEnvironment.mDeviceRunEnvironment == 4
				||DeviceRunEnvironment.mDeviceRunEnvironment == 1
				||DeviceRunEnvironment.mDeviceRunEnvironment == 2){
	        
	        DEFAULT_FPS = 15;
	    }
    }
    
    public void logSelf() {
    	CustomLog.d(TAG, "VideoParameter::logSelf()" + " width: " + this.getCapWidth()
    			+ " | height: " + this.getCapHeight() + " | fps: " + this.getCapFps()
    			+ " | bitrate: " + this.getEncBitrate());
    }
    /**
     * 
     * <p>
     * Title: 设置采集宽度
     * </p>
     * 
     * @param capWidth 采集宽度
     * @return 0
     */
    public int setCapWidth(int capWidth) {
        // No range check is made, and the return value is always 0.
        int result = 0;
        this.capWidth = capWidth;
        return result;
    }

    /**
     * 
     * <p>
     * Title: 获取采集宽度
     * </p>
     * 
     * @return 采集宽度
     */
    public int getCapWidth() {
        return this.capWidth;
    }

    /**
     * 
     * <p>
     * Title: 设置采集高度
     * </p>
     * 
     * @param capHeight 采集高度
     * @return 0
     */
    public int setCapHeight(int capHeight) {
        int result = 0;
        this.capHeight = capHeight;
        return result;
    }

    /**
     * 
     * <p>
     * Title: 获取采集高度
     * </p>
     * 
     * @return 采集高度
     */
    public int getCapHeight() {
        return this.capHeight;
    }

    /**
     * 
     * <p>
     * Title: 设置采集帧率
     * </p>
     * 
     * @param capFps 帧率
     * @return 0
     */
    public int setCapFps(int capFps) {
        int result = 0;
        this.capFps = capFps;
        return result;
    }

    /**
     * 
     * <p>
     * Title: 获取采集帧率
     * </p>
     * 
     * @return 采集帧率
     */
    public int getCapFps() {
        return this.capFps;
    }

    /**
     * 
     * <p>
     * Title: 设置编码码率
     * </p>
     * 
     * @param encBitrate 码率，单位：kbps
     * @return 0
     */
    public int setEncBitrate(int encBitrate) {
        int result = 0;
        this.encBitrate = encBitrate;
        return result;
    }

    /**
     * 
     * <p>
     * Title: 获取当前编码码率
     * </p>
     * 
     * @return 当前编码码率
     */
    public int getEncBitrate() {
        return this.encBitrate;
    }

    /**
     * param must not be null. All four values must match.
     */
    public boolean isParamEqual(VideoParameter param) {
        return ((param.getCapWidth() == this.getCapWidth())
                && (param.getCapHeight() == this.getCapHeight())
                && (param.getEncBitrate() == this.getEncBitrate()) && (param.getCapFps() == this
                .getCapFps()));
    }
    /**
     * 判断分辨率是否高于VGA
     * @param width
     * @param height
     * @return
     */
    public static boolean isUpVGA(int width, int height) {
    	boolean result = false;
    	// Either dimension above VGA counts. For example, 640x720 gives true and 640x480 gives
    	// false.
    	if(width > 640 || height > 480) {
    		result = true;
    	}
    	CustomLog.d(TAG, "VideoParameter::isUpVGA()" + " width:" + width + " | height: "
    			+ height + " |result: " + result);
    	return result;
    }
}
