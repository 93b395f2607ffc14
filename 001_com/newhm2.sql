-- The newhm2 database that the JDBTable tab of com.quaterio.components.Test searches: its FoodItem
-- table and a few rows. The tab logs in as root with an empty password, so root may log in from this
-- machine with an empty password as well as through its socket.
-- Set up on MariaDB as its administrator: mariadb < 001_com/newhm2.sql
CREATE DATABASE IF NOT EXISTS newhm2;
USE newhm2;
DROP TABLE IF EXISTS FoodItem;
CREATE TABLE FoodItem (
	ID INTEGER NOT NULL AUTO_INCREMENT PRIMARY KEY,
	Name VARCHAR(50) NOT NULL DEFAULT ''
);
INSERT INTO FoodItem (Name) VALUES ('Apple'), ('Bread'), ('Cheese'), ('Milk'), ('Rice');
ALTER USER 'root'@'localhost' IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('');
