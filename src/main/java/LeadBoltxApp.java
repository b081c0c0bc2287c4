/*
 * Wraps an out-of-app ad controller for native code in either notification mode or icon mode.
 * initLeadBoltxApp stores the section id and mode and builds the controller on the application
 * context, with a listener that forwards notification pause and resume to native methods.
 * loadxAppAds posts the load for the stored mode to the UI thread, and loadxAppOptin reuses the
 * stored section id. Both load methods need init to have run first.
 */
import com.ideaworks3d.marmalade.LoaderActivity;
import com.pad.android.listener.AdNotificationListener;
import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;

class LeadBoltxApp{

	private AdController myController;

	

	

	

	public final int ADS_NOTIFICATION   = 1;
	
	public final int ADS_ICON = 2;
	
	private int type = ADS_NOTIFICATION;
	
	/**
	 * Kept so that loadxAppOptin passes the same section id given at init.
	 */
	private String sectionid = null;

	LeadBoltxApp(){

	}
	
	public int initLeadBoltxApp(final String sectionid, int adType){
		
		this.sectionid = sectionid;
		type = adType;
		//Initiate the controller with the section id and notification listener
		myController =new AdController(LoaderActivity.m_Activity.getApplicationContext(),
				sectionid, new AdNotificationListener() {
		@Override
		public void onAdNotificationPaused() {
		  notificationPaused();
		}
		@Override
		public void onAdNotificationResumed() {
		  notificationResumed();
		}

		});
		return 0;
		
	 }
	public int loadxAppAds()
	{
		// An adType other than 1 or 2 matches no case, so nothing is posted.
		switch(type){
		case ADS_NOTIFICATION:
			  LoaderActivity.m_Activity.runOnUiThread(new Runnable(){
				    public void run() {
						
						//This will load Ad Notifications
				    	myController.loadNotification();
				    }});
			 
			  break;
		case ADS_ICON:
			 LoaderActivity.m_Activity.runOnUiThread(new Runnable(){
				    public void run() {
				    	//This will load App Icon
				    	myController.loadIcon();
				    }});	
			  break;
		}
	
		return 0;
	}
	public int loadxAppOptin(){
		myController.loadOptin(LoaderActivity.m_Activity,sectionid, new AdOptinListener() {
			

			@Override
			public void onAdOptin() {
				 onOptin();
				
			}

			}
		);
		return 0;
	}
	
	private native void notificationPaused();

	private native void notificationResumed();

	private native void onOptin();
	
}
