package in.branovel.mybus.c;

import android.content.Context;

import in.branovel.mybus.b.DatabaseHelper;

/**
 * One bus trip between two named stops, with times held as minutes since midnight.
 */
public class BusTrip {
    private String from, to;
    private int departureMinutes;
    private int arrivalMinutes;
    private int sourceArrivalMinutes;
    private Integer cachedId;

    public BusTrip(String from , String to, int departureMinutes, int arrivalMinutes, int sourceArrivalMinutes) {
        this.from = from;
        this.to = to;
        this.departureMinutes = departureMinutes;
        this.arrivalMinutes = arrivalMinutes;
        this.sourceArrivalMinutes = sourceArrivalMinutes;
    }

    /**
     * The route id is looked up once and cached, so later calls ignore the source and destination
     * passed in.
     */
    public int fetchId(Context ctx, String source, String destination) {
        if (cachedId == null){
            cachedId = DatabaseHelper
                    .getInstance(ctx)
                    .findRouteId(source, destination, departureMinutes, arrivalMinutes);
        }
        return cachedId;
    }

    public String getElapsedLabel() {
        // An arrival of 0 (none) marks the route's first stop; otherwise the label is the halt at
        // the source stop, the departure minutes minus the arrival minutes there.
        return sourceArrivalMinutes != 0 ? String.valueOf(departureMinutes - sourceArrivalMinutes) : "starting station";
    }

    /**
     * Formats minutes since midnight as a 12-hour time, e.g. 810 gives "01:30 pm" and 720 stays
     * "12:00 pm".
     */
    public String getDepartureTime(){
        int hours = departureMinutes/60;
        String amPm = hours>=12 ? "pm" : "am";
        // Hour 12 is left as is so noon prints as 12; hour 0 becomes 12 so midnight prints as 12.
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

    public String getRouteName() {
        StringBuilder routeName = new StringBuilder(from);
        routeName.append(" - ");
        routeName.append(to);
        return routeName.toString();
    }

    /**
     * Assumes arrival is not before departure; e.g. 135 minutes gives "2 hrs 15 mins".
     */
    public String getDuration(){
        int duration = arrivalMinutes - departureMinutes;
        return (duration/60) + " hrs "+ (duration%60) +" mins";
    }

}
