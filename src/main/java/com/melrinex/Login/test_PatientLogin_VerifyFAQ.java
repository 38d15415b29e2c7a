/*
 * Signs a patient in and then opens the FAQ from the Help menu in one browser session, writing a
 * result row to output after each of the two visibility checks.
 */
package com.melrinex.Login;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.WebDriverWait;

import com.melrinex.commonfunctions.commonfunctions;

// A patient signs in, then opens the FAQ through the Help menu.
public class test_PatientLogin_VerifyFAQ {

	/**
	 * Starts by clicking the login link without navigating anywhere, so the driver must already be
	 * on a page that shows that link.
	 */
	public static void PatientLogin_VerifyFAQ(WebDriver driver,WebDriverWait wait,OutputStreamWriter output) throws IOException, InterruptedException
	{
		commonfunctions.click(driver, By.id("login"), wait);
		commonfunctions.type(driver, By.id("username"), wait, "patient01");
		commonfunctions.type(driver, By.id("password"), wait, "Welcome@123");
		commonfunctions.click(driver, By.id("signin"), wait);
		commonfunctions.verifyElementVisible(driver, "Welcome message", "Sign in", output, wait, By.id("welcome"), "Patient signs in");
		
		// The FAQ link shows only while the mouse is over Help.
		commonfunctions.mousehover(driver, By.id("help"), wait);
		// Waits with a limit of 10 for the link to appear after the hover, because clicking it
		// before it shows would fail.
		commonfunctions.wait(driver, By.id("faq"), wait, 10);
		commonfunctions.click(driver, By.id("faq"), wait);
		commonfunctions.verifyElementVisible(driver, "FAQ heading", "Open FAQ from Help", output, wait, By.id("faqtitle"), "FAQ is shown");
	}
}
