/*
 * Runs two registration checks, each starting from the register link. One submits a complete
 * non-diabetic client and checks that the confirmation names that client. The other submits a
 * short mobile number and checks that an error message is shown. Each check writes its result row
 * to output through verifyElementVisible.
 */
package com.melrinex.RegisterCustomer;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.melrinex.commonfunctions.commonfunctions;

// Registers clients through the Register Client page.
public class test_RegisterClient {

	public static void test_RegisterClient_NonDiabetec(WebDriver driver,WebDriverWait wait,OutputStreamWriter output) throws IOException, InterruptedException
	{
		commonfunctions.click(driver, By.id("register"), wait);
		commonfunctions.type(driver, By.id("name"), wait, "Anna Meyer");
		commonfunctions.type(driver, By.id("mobile"), wait, "9876543210");
		commonfunctions.select(driver, By.id("diabetes"), wait, "Non-Diabetic");
		commonfunctions.click(driver, By.id("submit"), wait);
		// The XPath needs both the id and the text, so this check fails if a confirmation is shown
		// for another name or diabetes choice.
		commonfunctions.verifyElementVisible(driver, "Confirmation", "Register non-diabetic client", output, wait,
				By.xpath("//p[@id='confirmation'][contains(., 'Anna Meyer (Non-Diabetic)')]"), "Non-diabetic client is registered");
	}
	
	public static void test_RegisterInvalidMobilenumber(WebDriver driver,WebDriverWait wait,OutputStreamWriter output) throws IOException, InterruptedException
	{
		commonfunctions.click(driver, By.id("register"), wait);
		commonfunctions.type(driver, By.id("name"), wait, "Ravi Kumar");
		// The number has only five digits, too short to pass as a mobile number. The diabetes
		// select is left untouched.
		commonfunctions.type(driver, By.id("mobile"), wait, "98765");
		commonfunctions.click(driver, By.id("submit"), wait);
		// The check matches on the message text as well as the id, so an error paragraph with
		// other wording does not count.
		commonfunctions.verifyElementVisible(driver, "Error message", "Register with invalid mobile number", output, wait,
				By.xpath("//p[@id='error'][contains(., 'Invalid mobile number')]"), "Invalid mobile number is refused");
	}
}
