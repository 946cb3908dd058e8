CREATE TABLE device_cat (Id INTEGER PRIMARY KEY, cat_folder TEXT, cat_name TEXT);
CREATE TABLE device_brand (cat_id INTEGER, device_name TEXT, device_folder TEXT);
INSERT INTO device_cat VALUES (1,'tv','TV'),(2,'settopbox','Set-top Box'),(3,'dvd','DVD Player'),(4,'projector','Projector'),(5,'ac','Air Conditioner');
INSERT INTO device_brand VALUES
 (1,'Samsung','samsung'),(1,'LG','lg'),(1,'Sony','sony'),(1,'Philips','philips'),(1,'Panasonic','panasonic'),
 (2,'Motorola','motorola'),(2,'Humax','humax'),(2,'Arris','arris'),
 (3,'Pioneer','pioneer'),(3,'Denon','denon'),(3,'Onkyo','onkyo'),
 (4,'Epson','epson'),(4,'BenQ','benq'),(4,'Optoma','optoma'),
 (5,'Daikin','daikin'),(5,'Carrier','carrier'),(5,'Gree','gree');
