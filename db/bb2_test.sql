-- Schema of bb2_test: the tables and columns that the programs' SQL names.
CREATE DATABASE IF NOT EXISTS bb2_test DEFAULT CHARACTER SET utf8mb4;
USE bb2_test;

-- one row per child
CREATE TABLE IF NOT EXISTS emp_id (
  id varchar(255) NOT NULL PRIMARY KEY,
  LUSER varchar(255), LDATE datetime, LCHNG varchar(255), ADATE datetime,
  name_company_address_book varchar(255), name_last varchar(255), name_first varchar(255),
  user_name varchar(255), work_address varchar(255), department varchar(255), manager varchar(255),
  position varchar(255), start_date date, terminated_date date, contract_expire_date date,
  phone varchar(255), mobile varchar(255), home_phone varchar(255), id_card varchar(255),
  pic varchar(255), status varchar(255), security_level varchar(255), show_home_phone varchar(255),
  show_mobile varchar(255), show_fax varchar(255), list_in_address_book varchar(255),
  birth_date date, gender int, birth_place varchar(255), education varchar(255), comments varchar(255)
);

-- pickup cards: id is the child's emp_id.id, Holder_id is id+"P"+n
CREATE TABLE IF NOT EXISTS emp_nfcid (
  id varchar(255), id_nfc varchar(255), Holder_id varchar(255)
);

-- attendance records, one or more per child and day
CREATE TABLE IF NOT EXISTS emp_logginrecordall (
  id varchar(255), L_date date
);

-- a child's discount, added to the monthly fee
CREATE TABLE IF NOT EXISTS emp_longtermdiscount (
  id varchar(255), discount int
);
