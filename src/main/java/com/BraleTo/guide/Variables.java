package com.BraleTo.guide;

/**
 * Holds the main variables of the project.
 */
public class Variables {

    /**
     * Developer e-mail
     */
	static String mail = "developer@mail.example";
    
    /**
     * Developer name
     */
	static String dev ="Travels.Guide";
    
}
