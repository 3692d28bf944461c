CREATE TABLE skipass (id INTEGER PRIMARY KEY, name TEXT, sale_date INTEGER, carrier_number TEXT, skipass_number TEXT, custom_name TEXT, was_used INTEGER, sync_time INTEGER, balance INTEGER);
CREATE TABLE lift (id INTEGER PRIMARY KEY, skipass_number TEXT, lift_name TEXT, lift_time INTEGER, downhill INTEGER, balance INTEGER, type INTEGER);
CREATE TABLE lift_schedule (id INTEGER PRIMARY KEY, name TEXT, type INTEGER, status INTEGER, launch_date TEXT, bottom_height INTEGER, length INTEGER, top_height INTEGER);
CREATE TABLE trail_schedule (id INTEGER PRIMARY KEY, name TEXT, type INTEGER, status INTEGER, launch_date TEXT, bottom_height INTEGER, length INTEGER, top_height INTEGER);
