/*
 * Seeds a record map with one CarRecord for each of the thirty keys car_01 to car_30. Each record
 * is built from the Racer that CarData.carInfos holds under the same key. Because the class
 * extends HashMap, RecordBook can assign it directly to its records field, and its keys are the
 * car names that RecordBook's lookups expect. A name outside this set makes those lookups return
 * null.
 */
package com.midenor.aircraft.model.record;

import com.midenor.aircraft.carconfig.CarData;

import java.util.HashMap;

 class DefaultRecords
  extends HashMap<String, CarRecord>
{
  final RecordBook owner;
  
  /**
   * CarData.carInfos must already hold all thirty keys. A missing key passes null to the CarRecord
   * constructor, which reads fields from the Racer it is given.
   */
  DefaultRecords(RecordBook book)
  {
    this.owner = book;
    put("car_01", new CarRecord(CarData.carInfos.get("car_01")));
    put("car_02", new CarRecord(CarData.carInfos.get("car_02")));
    put("car_03", new CarRecord(CarData.carInfos.get("car_03")));
    put("car_04", new CarRecord(CarData.carInfos.get("car_04")));
    put("car_05", new CarRecord(CarData.carInfos.get("car_05")));
    put("car_06", new CarRecord(CarData.carInfos.get("car_06")));
    put("car_07", new CarRecord(CarData.carInfos.get("car_07")));
    put("car_08", new CarRecord(CarData.carInfos.get("car_08")));
    put("car_09", new CarRecord(CarData.carInfos.get("car_09")));
    put("car_10", new CarRecord(CarData.carInfos.get("car_10")));
    put("car_11", new CarRecord(CarData.carInfos.get("car_11")));
    put("car_12", new CarRecord(CarData.carInfos.get("car_12")));
    put("car_13", new CarRecord(CarData.carInfos.get("car_13")));
    put("car_14", new CarRecord(CarData.carInfos.get("car_14")));
    put("car_15", new CarRecord(CarData.carInfos.get("car_15")));
    put("car_16", new CarRecord(CarData.carInfos.get("car_16")));
    put("car_17", new CarRecord(CarData.carInfos.get("car_17")));
    put("car_18", new CarRecord(CarData.carInfos.get("car_18")));
    put("car_19", new CarRecord(CarData.carInfos.get("car_19")));
    put("car_20", new CarRecord(CarData.carInfos.get("car_20")));
    put("car_21", new CarRecord(CarData.carInfos.get("car_21")));
    put("car_22", new CarRecord(CarData.carInfos.get("car_22")));
    put("car_23", new CarRecord(CarData.carInfos.get("car_23")));
    put("car_24", new CarRecord(CarData.carInfos.get("car_24")));
    put("car_25", new CarRecord(CarData.carInfos.get("car_25")));
    put("car_26", new CarRecord(CarData.carInfos.get("car_26")));
    put("car_27", new CarRecord(CarData.carInfos.get("car_27")));
    put("car_28", new CarRecord(CarData.carInfos.get("car_28")));
    put("car_29", new CarRecord(CarData.carInfos.get("car_29")));
    put("car_30", new CarRecord(CarData.carInfos.get("car_30")));
  }
}
