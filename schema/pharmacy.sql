-- Schema for the rows that GenerateTables writes to schema/populate.sql. Loading this file drops
-- and recreates the database, so a new populate.sql can be loaded on top of it.
DROP DATABASE IF EXISTS pharmacy_db_40031326;
CREATE DATABASE pharmacy_db_40031326;
USE pharmacy_db_40031326;

CREATE TABLE doctor (
    sin_number INT NOT NULL,
    doctor_name VARCHAR(50) NOT NULL,
    specialty VARCHAR(50) NOT NULL,
    experience INT NOT NULL,
    PRIMARY KEY (doctor_name)
);

-- Patient names and SINs can repeat, so the table has no primary key; the index on patient_name
-- lets prescription refer to it.
CREATE TABLE patient (
    sin_number INT NOT NULL,
    patient_name VARCHAR(50) NOT NULL,
    address VARCHAR(100) NOT NULL,
    age INT NOT NULL,
    primary_doctor VARCHAR(50) NOT NULL,
    INDEX (patient_name),
    FOREIGN KEY (primary_doctor) REFERENCES doctor (doctor_name)
);

CREATE TABLE company (
    company_name VARCHAR(50) NOT NULL,
    phone_number VARCHAR(20) NOT NULL,
    PRIMARY KEY (company_name)
);

CREATE TABLE pharmacy (
    pharmacy_name VARCHAR(50) NOT NULL,
    address VARCHAR(100) NOT NULL,
    phone_number VARCHAR(20) NOT NULL,
    PRIMARY KEY (pharmacy_name)
);

CREATE TABLE drug (
    trade_name VARCHAR(50) NOT NULL,
    formula TEXT NOT NULL,
    company_name VARCHAR(50) NOT NULL,
    PRIMARY KEY (trade_name),
    FOREIGN KEY (company_name) REFERENCES company (company_name)
);

-- A drug can be sold at the same pharmacy more than once, so the table has no primary key.
CREATE TABLE product (
    drug VARCHAR(50) NOT NULL,
    sold_at VARCHAR(50) NOT NULL,
    company_name VARCHAR(50) NOT NULL,
    price DECIMAL(10, 2) NOT NULL,
    FOREIGN KEY (drug) REFERENCES drug (trade_name),
    FOREIGN KEY (sold_at) REFERENCES pharmacy (pharmacy_name),
    FOREIGN KEY (company_name) REFERENCES company (company_name)
);

CREATE TABLE contract (
    pharmacy_name VARCHAR(50) NOT NULL,
    company_name VARCHAR(50) NOT NULL,
    start_date DATE NOT NULL,
    end_date DATE NOT NULL,
    text TEXT NOT NULL,
    supervisor VARCHAR(50) NOT NULL,
    PRIMARY KEY (pharmacy_name, company_name),
    FOREIGN KEY (pharmacy_name) REFERENCES pharmacy (pharmacy_name),
    FOREIGN KEY (company_name) REFERENCES company (company_name)
);

CREATE TABLE prescription (
    drug VARCHAR(50) NOT NULL,
    patient_name VARCHAR(50) NOT NULL,
    doctor_name VARCHAR(50) NOT NULL,
    given_date DATE NOT NULL,
    quantity INT NOT NULL,
    FOREIGN KEY (drug) REFERENCES drug (trade_name),
    FOREIGN KEY (patient_name) REFERENCES patient (patient_name),
    FOREIGN KEY (doctor_name) REFERENCES doctor (doctor_name)
);
