/*
 * Wraps Selenium actions on a located element: click, choosing a dropdown option by visible text,
 * typing and hovering. Each one first waits for the element to be visible through the caller's
 * WebDriverWait, then finds it again and acts on it. Exceptions are caught and printed, so a
 * failed step does not stop the calling suite. verifyElementVisible instead writes its outcome as
 * a delimited row to the shared results writer, and calls launch.TakeScreenShot on failure to
 * attach an image path.
 */
package com.melrinex.commonfunctions;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.Select;
import org.openqa.selenium.support.ui.WebDriverWait;

import melrinex.launch;

// this code is to perform actions againist the web elements.
public class commonfunctions {
	
	/**
	 * Waiting for visibility before findElement keeps the click from running against an element
	 * that is not yet rendered; a timeout or click failure is printed and swallowed.
	 */
	public static void click(WebDriver driver,By locator,WebDriverWait wait)
	{
		WebElement element = null;
		try
		{
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			element = driver.findElement(locator); // find the element by its locator
			element.click(); // perform click operation
			Thread.sleep(1000); // give the page a moment after the click
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Picks the option whose displayed text equals value exactly; if the element is not a select,
	 * the Select constructor throws and the catch handles it.
	 */
	public static void select(WebDriver driver,By locator,WebDriverWait wait,String value)
	{
		 WebElement element = null;
			try
			{
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				 element = driver.findElement(locator);
				 Select select = new Select(element);	 
				 select.selectByVisibleText(value);
				 Thread.sleep(1000);
			}
		catch(Exception ex) 
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Blocks for up to time seconds until the locator is visible, using a new WebDriverWait built
	 * from driver.
	 */
	public static void wait(WebDriver driver,By locator,WebDriverWait wait, int time)
	 {
		try
		{
		 new WebDriverWait(driver,time).until(ExpectedConditions.visibilityOfElementLocated( locator));	
		}
		catch(Exception ex) 
		{
			ex.printStackTrace();
		}
	 }
	
	public static void type(WebDriver driver,By locator,WebDriverWait wait,String value)
	{
		 WebElement element = null;
			try
			{
			wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
			 element = driver.findElement(locator); // find the webelement 
			 // Clearing first leaves the field holding only value, instead of value appended to
			 // the existing text.
			 element.clear(); 
			 element.sendKeys(value); // type value againist the web element(text box)
			 Thread.sleep(1000); // give the page a moment after typing
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
	}
	
	public static void mousehover(WebDriver driver,By locator,WebDriverWait wait)
	{
			try
			{
				wait.until(ExpectedConditions.visibilityOfElementLocated(locator));
				WebElement element = driver.findElement(locator);
				Actions actions = new Actions(driver);
				actions.moveToElement(element).perform();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
	}
	
	/**
	 * Writes one row joined by "<0>": step, operation, object, expected, actual, PASS or FAIL,
	 * error message and screenshot path; a passing row leaves the last two fields empty.
	 */
	public static void verifyElementVisible(WebDriver driver,String UIObject,String Operation, OutputStreamWriter output,WebDriverWait wait,By locator,String TestStep) 
			throws IOException, InterruptedException
	 {		
			 try
			 {
			wait.until(ExpectedConditions.visibilityOfElementLocated( locator));
			WebElement element = driver.findElement( locator);
			JavascriptExecutor js = (JavascriptExecutor) driver;
			// Scrolls the element into the viewport so it is on screen for the display check and
			// any screenshot.
			js.executeScript("arguments[0].scrollIntoView(true);", element);
			if (driver.findElement(locator).isDisplayed()) 
			{
				output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+"Element Found"+"<0>"			
						+"Element Found"+"<0>"+"PASS"+"<0>"+"<0>"+"\n");
			}
			 }
			 catch (Exception ex) 
			 {
				 // Newlines are stripped from the message so each result stays on a single line of
				 // the log.
				 output.write(TestStep+"<0>"+Operation+"<0>"+UIObject+"<0>"+"Element Not Found"+"<0>"
			+"Element Not Found"+"<0>"+"FAIL"+"<0>"+ex.getMessage().replace("\n", "")+"<0>"
			+launch.TakeScreenShot(driver)+"\n");			
			}			
	 }

}
