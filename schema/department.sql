-- Schema for the rows that generateDep writes to schema/populate.sql. Loading this file drops and
-- recreates the database, so a new populate.sql can be loaded on top of it.
DROP DATABASE IF EXISTS department_db_40031326;
CREATE DATABASE department_db_40031326;
USE department_db_40031326;

CREATE TABLE employee (
    eid INT NOT NULL,
    ename VARCHAR(50) NOT NULL,
    age INT NOT NULL,
    salary DECIMAL(10, 2) NOT NULL,
    PRIMARY KEY (eid)
);

CREATE TABLE department (
    did INT NOT NULL,
    budget DECIMAL(12, 2) NOT NULL,
    manager_id INT NOT NULL,
    PRIMARY KEY (did),
    FOREIGN KEY (manager_id) REFERENCES employee (eid)
);

-- An employee–department pair can appear more than once, so the table has no primary key.
CREATE TABLE works (
    eid INT NOT NULL,
    did INT NOT NULL,
    hours_per_week INT NOT NULL,
    FOREIGN KEY (eid) REFERENCES employee (eid),
    FOREIGN KEY (did) REFERENCES department (did)
);
