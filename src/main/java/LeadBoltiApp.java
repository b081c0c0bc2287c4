/*
 * Wraps an in-app ad controller for native code, in either app mode or audio mode chosen at init.
 * initLeadBoltiApp builds the controller with the listener for the chosen mode and records that
 * mode, and loadAds then posts the matching load call to the UI thread. Each listener forwards its
 * SDK events to native methods, one native method per event. The remaining methods pass straight
 * through to the controller, and all of them return 0.
 */
import com.ideaworks3d.marmalade.LoaderActivity;
import com.pad.android.iappad.AdController;
import com.pad.android.listener.AdAudioListener;
import com.pad.android.listener.AdListener;

class LeadBoltiApp {

  private AdController myController;

  public final int ADS_APP = 1;
  public final int ADS_AUDIO = 2;
  
  /**
   * Defaults to app mode. loadAds reads it to pick which load call to post.
   */
  private int type = ADS_APP;

  LeadBoltiApp(){
	  
  }
  
  /**
   * With an adType other than 1 or 2, the controller is left as it was and type takes that value,
   * so loadAds matches neither case and posts nothing.
   */
  public int initLeadBoltiApp(final String pubId,int adType) {
		if (adType == ADS_APP) {
			myController = new AdController(LoaderActivity.m_Activity, pubId,
					listener);
		} else if (adType == ADS_AUDIO) {

			myController = new AdController(LoaderActivity.m_Activity, pubId,
					aListener);
		}
		type = adType;
	  return 0;
  }
  
  public int loadAds() {
	
	  switch(type){
	  case ADS_APP:
		  // Loading is posted through runOnUiThread, so loadAds can return before the load starts.
		  LoaderActivity.m_Activity.runOnUiThread(new Runnable(){
			    public void run() {
			    	myController.loadAd();
			    }
			   });
		 
		  break;
	  case ADS_AUDIO:
		  LoaderActivity.m_Activity.runOnUiThread(new Runnable(){
			    public void run() {
			    	myController.loadAudioAd();
			   }});
		 
		  break;
	  }
	  return 0;
  }
  
  public int destroyAds() {
	  // destroyAds and hideAds skip a null controller. setAdsMargin and setOnProgressInterval have
	  // no such check and need initLeadBoltiApp to have built one.
	  if(myController != null){
		  myController.destroyAd();
	  }
	  return 0;
  }
  public int setAdsMargin(int margin){
	  myController.setAdditionalDockingMargin(margin);
	  return 0; 
  }
  
  public int setOnProgressInterval(int interval){
	  myController.setOnProgressInterval(interval);
	  return 0; 
  }
  public int hideAds() {
	  if(myController != null){
		  myController.hideAd();
	  }
	  return 0;
  }
  /**
   * App-mode listener, passed to the controller only when initLeadBoltiApp gets ADS_APP.
   */
  private AdListener listener = new AdListener() {
	 
	   

	  @Override
	   public void onAdAlreadyCompleted() {

	    adAlreadyCompleted();
	   }

	   @Override
	   public void onAdClicked() {
	    adClicked();
	   }

	   @Override
	   public void onAdClosed() {
	    adClosed();
	   }

	   @Override
	   public void onAdCompleted() {
	    adCompleted();
	   }

	   @Override
	   public void onAdFailed() {
	    adFailed();
	   }

	   @Override
	   public void onAdHidden() {
	    adHidden();
	   }

	   @Override
	   public void onAdLoaded() {
	    adLoaded();
	   }

	   @Override
	   public void onAdPaused() {
	    adPaused();
	   }

	   @Override
	   public void onAdProgress() {
	    adProgress();
	   }

	   @Override
	   public void onAdResumed() {
	    adResumed();
	   }
	  };
	  //AdAudio Listeners
	   private AdAudioListener aListener = new AdAudioListener() {
	    
	    // Audio-mode events go to the audio native methods, and onAdProgress is reported as
	    // audioAdOnProgress.
	    public void onAdClicked() {
	     audioAdClicked();
	    }

	    
	    public void onAdClosed() {
	     audioAdClosed();
	    }
	    public void onAdFailed() {
	     audioAdFailed();
	    }

	    public void onAdFinished() {
	     audioAdFinished();
	    }

	    public void onAdLoaded() {
	    
	     audioAdLoaded();
	    }

	    public void onAdProgress() {
	     audioAdOnProgress();
	    }    
	   };
	   
	   private native void adAlreadyCompleted();

	   private native void adClicked();

	   private native void adClosed();

	   private native void adCompleted();

	   private native void adFailed();

	   private native void adHidden();

	   private native void adLoaded();

	   private native void adPaused();

	   /**
	   	 * Called when the ad reports progress
	   	 **/
	   private native void adProgress();

	   /**
	   	 * Called when the ad is resumed
	   	 */
	   private native void adResumed();

	   private native void audioAdClicked();

	   private native void audioAdClosed();

	   private native void audioAdFailed();

	   private native void audioAdFinished();

	   private native void audioAdLoaded();

	   private native void audioAdOnProgress();


}
