/*
 * Models JSON data holding a list of DatasetBean rows, each with three string flags read and
 * written through plain accessors, with unknown keys skipped at both levels.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FleetPermissionsEntity extends BaseBean {

    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean {
        private String stepRsvVersionFlag;
        private String fleetPermissionsFlag;
        /**
         * The field starts with a capital letter, but its accessors are getFleetCertification and
         * setFleetCertification, so bean tools name the property fleetCertification.
         */
        private String FleetCertification;

        public String getStepRsvVersionFlag() {
            return stepRsvVersionFlag;
        }

        public void setStepRsvVersionFlag(String stepRsvVersionFlag) {
            this.stepRsvVersionFlag = stepRsvVersionFlag;
        }

        public String getFleetPermissionsFlag() {
            return fleetPermissionsFlag;
        }

        public void setFleetPermissionsFlag(String fleetPermissionsFlag) {
            this.fleetPermissionsFlag = fleetPermissionsFlag;
        }

        public String getFleetCertification() {
            return FleetCertification;
        }

        public void setFleetCertification(String fleetCertification) {
            // No this is needed because the parameter differs from the field in the case of its
            // first letter.
            FleetCertification = fleetCertification;
        }
    }
}
