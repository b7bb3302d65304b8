/*
 * Holds one stop of a route: its name and optional arrival and departure times in minutes after
 * midnight. It formats each time as a zero-padded 12-hour clock string.
 */
package in.branovel.mybus.c;

public class StopTime {
    private Integer arrivalMinutes;
    private Integer departureMinutes;
    private String name;

    public StopTime(String name , Integer arrivalMinutes, Integer departureMinutes) {
        this.name = name;
        this.arrivalMinutes = arrivalMinutes;
        this.departureMinutes = departureMinutes;

    }

    /**
     * Returns null when no arrival is set. Otherwise 785 gives hour 13, which is pm and becomes 1,
     * so the result is "01:05 pm"; 720 gives "12:00 pm" and 0 gives "12:00 am".
     */
    public String getArrivalTime(){
        if(arrivalMinutes==null)
            return null;
        int hours = arrivalMinutes/60;
        String amPm = hours>=12 ? "pm" : "am";
        if(hours>12){
            hours = hours%12;
        } else if(hours==0){
            hours = 12;
        }
        String hoursText = hours>9 ? String.valueOf(hours) : "0" + hours;
        int minutes = arrivalMinutes%60;
        String minutesText = minutes < 10 ? "0"+minutes : String.valueOf(minutes);
        return hoursText+":"+minutesText  + " " + amPm;
    }

    /**
     * Formats the departure minutes the same way getArrivalTime formats the arrival, and returns
     * null when no departure is set.
     */
    public String getDepartureTime(){
        if(departureMinutes==null)
            return null;
        int hours = departureMinutes/60;
        String amPm = hours>=12 ? "pm" : "am";
        if(hours>12){
            hours = hours%12;
        } else if(hours==0){
            hours = 12;
        }
        String hoursText = hours>9 ? String.valueOf(hours) : "0" + hours;
        int minutes = departureMinutes%60;
        String minutesText = minutes < 10 ? "0"+minutes : String.valueOf(minutes);
        return hoursText+":"+minutesText  + " " + amPm;
    }

    public String getName() {
        return name;
    }
}
