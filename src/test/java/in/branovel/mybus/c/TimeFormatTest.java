/*
 * Checks that BusTrip's departure time and StopTime's arrival and departure times render minutes
 * after midnight in one twelve-hour form.
 */
package in.branovel.mybus.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatTest {

    @Test
    public void twelveHourTimesAcrossMidnightMorningNoonAndAfternoon() {
        // 545 minutes is 9 h 5 min, giving "09:05 am"; 0 is midnight, shown as "12:00 am", and 720
        // is noon, shown as "12:00 pm".
        int[] minutes = {0, 30, 545, 720, 810, 1439};
        String[] shown = {"12:00 am", "12:30 am", "09:05 am", "12:00 pm", "01:30 pm", "11:59 pm"};
        for (int i = 0; i < minutes.length; i++) {
            assertEquals(shown[i], new BusTrip("A", "B", minutes[i], minutes[i], 0).getDepartureTime());
            StopTime stop = new StopTime("A", minutes[i], minutes[i]);
            assertEquals(shown[i], stop.getArrivalTime());
            assertEquals(shown[i], stop.getDepartureTime());
        }
    }
}
