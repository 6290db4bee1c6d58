package com.BraleTo.guide;

public class Utilities {
    
    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     * */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString = "";
        String secondsString = "";
 
        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           // The remainder after whole hours gives minutes 0 to 59; for 3725000 ms this is 1
           // hour, 2 minutes, 5 seconds, formatted as "1:2:05".
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
           // Add hours if there
           if(hours > 0){
               finalTimerString = hours + ":";
           }
 
           // Prepending 0 to seconds if it is one digit
           if(seconds < 10){ 
            secondsString = "0" + seconds;
        }else{
            // Only seconds are zero-padded; minutes are not, so 65000 ms gives "1:05".
            secondsString = "" + seconds;}
 
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
 
        // return timer string
        return finalTimerString;
    }
     
    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public int getProgressPercentage(long currentDuration, long totalDuration){

    	Double percentage = (double) 0;

    	long currentSeconds = (int) (currentDuration / 1000);
    	// Both durations are cut to whole seconds first; a total under 1000 ms makes totalSeconds
    	// 0, and the division then gives NaN or Infinity, which intValue turns into 0 or
    	// Integer.MAX_VALUE.
    	long totalSeconds = (int) (totalDuration / 1000);

    	// calculating percentage
    	percentage =(((double)currentSeconds)/totalSeconds)*100;
    	
    	// return percentage
        return percentage.intValue();
    }
    
    /**
     * Function to change progress to timer
     * @param progress -
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        // progress is a percentage of the whole seconds; for 50 and 125400 ms this gives 62
        // seconds, returned as 62000 ms.
        currentDuration = (int) ((((double)progress) / 100) * totalDuration);
 
        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
