/*
 * Bundles a flag with one ScheduleValidation; the constructor sets both together, and each setter
 * replaces one.
 */
package pe.com.lorletix.movistarcontigo.pojos;

import java.io.Serializable;

public class DetailValidation implements Serializable {

    private boolean isScheduleForm;
    private ScheduleValidation schedule;

    /**
     * The second parameter is stored in the field named schedule; the flag's bean accessors are
     * isScheduleForm and setScheduleForm.
     */
    public DetailValidation(boolean isScheduleForm, ScheduleValidation scheduleValidation){
        this.isScheduleForm = isScheduleForm;
        schedule = scheduleValidation;
    }

    public boolean isScheduleForm() {
        return isScheduleForm;
    }

    public void setScheduleForm(boolean scheduleForm) {
        isScheduleForm = scheduleForm;
    }

    public ScheduleValidation getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleValidation schedule) {
        this.schedule = schedule;
    }

}
