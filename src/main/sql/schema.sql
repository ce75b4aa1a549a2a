CREATE TABLE IF NOT EXISTS user (
    id INT AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(64) NOT NULL,
    password VARCHAR(64) NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS equipment (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(64),
    name VARCHAR(128),
    lng DOUBLE,
    lat DOUBLE,
    create_time DATETIME,
    user_id INT NOT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS warn (
    id INT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128),
    alarm_reason VARCHAR(255),
    create_time DATETIME,
    situation VARCHAR(255),
    situation_flag INT NULL,
    equipment_id INT NOT NULL
) DEFAULT CHARSET = utf8mb4;
