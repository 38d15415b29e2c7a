/*
 * Entry point that prepares a run and then drives the test suites. It picks driver binary paths
 * and a path separator by operating system, starts a headless PhantomJS browser, opens the portal,
 * and creates the Logs and ScreenShots folders along with a UTF-8 writer for consolidatedlogs.txt.
 * RunTest passes the same driver, 60-second wait and writer to each suite in turn. Afterwards the
 * writer is closed, reportgenerator builds the report from the log, and the browser quits.
 * TakeScreenShot depends on delimeter, which main sets, so main must run first.
 */
package melrinex;

import com.melrinex.Login.test_PatientLogin_VerifyFAQ;
import com.melrinex.RegisterCustomer.test_RegisterClient;
import com.melrinex.utility.reportgenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.commons.io.FileUtils;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriver;
import org.openqa.selenium.phantomjs.PhantomJSDriverService;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.support.ui.WebDriverWait;

public class launch {

     /**
      * The instance getter and setter read and write this single static value.
      */
     public static int  result_counter = 0;
     /**
      * Set in main to a backslash or a slash; until then it stays empty, so screenshot paths
      * depend on main having run.
      */
     public static String delimeter ="";
     /**
      * Uses hyphens rather than colons so the timestamp is valid in file names on both platforms.
      */
     public static final String DATE_FORMAT_NOW = "dd-MM-yyyy-HH-mm-ss";
     public static File basedir;
     
     public int getresult_counter()
     {
    	return result_counter;
     }
     
     public void  setresult_counter(int value)
     {
    	 result_counter = value;
     }
	
	

    //Main method - applicaiton entry point.
    public static void main(String[] args) throws IOException, InterruptedException{
    	 
    	String OS = System.getProperty("os.name");
    	
    	// Resolves to the working directory, so driver, Logs and ScreenShots are looked up under
    	// wherever the JVM was started.
    	basedir =  new  File(".");
    	
    	// set the chromedriver path and the path delimiter for the current OS.
    	if (OS.toLowerCase().contains("windows"))
    	{
    		System.setProperty("webdriver.chrome.driver", basedir.getCanonicalPath()+"\\driver\\chromedriver.exe");
    		System.setProperty("phantomjs.binary.path", basedir.getCanonicalPath()+"\\driver\\phantomjs.exe");
    		delimeter ="\\";
    	}
    	else
    	{
    		System.setProperty("webdriver.chrome.driver", basedir.getCanonicalPath()+"/driver/chromedriver");	
    		System.setProperty("phantomjs.binary.path", basedir.getCanonicalPath()+"/driver/phantomjs");
    		delimeter ="/";
    	}
    	    	
   	    	    	 
     	// Makes PhantomJS ignore certificate errors, so HTTPS pages with invalid certificates
     	// still load.
     	String[] cli_args={"--ignore-ssl-errors=true"};
			DesiredCapabilities dCaps = new DesiredCapabilities();
			dCaps.setJavascriptEnabled(true);
			// Screenshot support is needed because TakeScreenShot casts this driver to
			// TakesScreenshot.
			dCaps.setCapability("takesScreenshot", true);
			dCaps.setCapability(PhantomJSDriverService.PHANTOMJS_CLI_ARGS,cli_args);
			WebDriver driver = new PhantomJSDriver(dCaps);
			
		// The portal.url system property points the run at another portal, such as the stand-in in stubs/.
		driver.get(System.getProperty("portal.url", "http://portal.example/"));
		driver.manage().window().maximize();
		 // Sixty-second timeout shared by every helper that receives this wait.
		 WebDriverWait wait = new WebDriverWait(driver, 60);
		 	
		File file  ;
		// create Logs Folder
		file = new File(basedir.getCanonicalPath()+delimeter+"Logs");
		 if (!file.exists()) 
         file.mkdir();
		// create ScreenShots Folder
		 file = new File(basedir.getCanonicalPath()+delimeter+"ScreenShots");
		 if (!file.exists()) 
		   file.mkdir();
		
		// this code is to consolidate results
          file = new File(basedir.getCanonicalPath()+delimeter+"Logs"+delimeter+"consolidatedlogs.txt");
          // FileOutputStream without append truncates any log left by a previous run.
          OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
                  
         // start executing test suites
         RunTest(driver,wait,output);
         Thread.sleep(5000);
         // The writer is closed before the report is generated, so every buffered row is on disk
         // when the log is read.
         output.close();
         reportgenerator.generateConsolidatedrpt();
         //close browser after execution
        driver.quit();
     }
    
    
    // add your test suites here.
    public static void RunTest(WebDriver driver,WebDriverWait wait,OutputStreamWriter output) throws IOException, InterruptedException 
    {	       	
    	 // The suites share one browser session in this order, so each starts from the page the
    	 // previous suite left.
    	 test_PatientLogin_VerifyFAQ.PatientLogin_VerifyFAQ(driver,wait,output);
    	 
    	 test_RegisterClient.test_RegisterClient_NonDiabetec(driver,wait,output);
    	 
    	 test_RegisterClient.test_RegisterInvalidMobilenumber(driver,wait,output);    		    
    }
    
  
   public static  String TakeScreenShot(WebDriver driver) 
	{
		try 
		{
			// The browser writes the image to a temporary file, which is copied under ScreenShots;
			// the returned path goes into the result row, or an empty string if any step fails.
			File source = (((TakesScreenshot) driver)
					.getScreenshotAs(OutputType.FILE));
			System.out.println(source.toPath().toString());
			// Two captures within the same second get the same name, and the later copy overwrites
			// the earlier one.
			String path = new File(".").getCanonicalPath() + delimeter+"ScreenShots"+delimeter+"Ex_"	+ DateTime() + ".jpg";
					
			FileUtils.copyFile(source, new File(path));
			Thread.sleep(60);
			return path;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			return "";
		}
	}
	
	 public static  String DateTime()
		{
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
			return sdf.format(cal.getTime());
		}
	
	
}
